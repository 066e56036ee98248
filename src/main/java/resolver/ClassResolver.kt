package resolver

import kotlin.reflect.KClass

abstract class ClassResolver {
    companion object {
        // Fails with a ClassCastException unless the resolver is a DefaultClassResolver.
        @JvmStatic
        fun checkClass(resolver: ClassResolver, kClass: KClass<*>) {
            // The cast serves only as a runtime type check; nothing is returned.
            resolver as DefaultClassResolver
        }
    }
}
