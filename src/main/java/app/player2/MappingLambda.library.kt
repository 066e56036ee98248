package app.player2

// Kinds 13 and 14 of the R8-merged MappingLambda: kotlinx.serialization's serializer caches (a
// class's serializer, else a polymorphic one for an interface; the nullable form); the real
// library's copies are built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
            13 -> {
                val kClass = p0 as KClass<Any>
                // The polymorphic fallback is used only when ue.b1_2.g accepts the class;
                // otherwise the result is null. Kind 14 wraps a found serializer as nullable and
                // leaves null as null.
                kClass.serializerOrNull() ?: if (ue.b1_2.g(kClass)) PolymorphicSerializer(kClass) else null
            }
            14 -> {
                val kClass = p0 as KClass<Any>
                val serializer = kClass.serializerOrNull() ?: if (ue.b1_2.g(kClass)) PolymorphicSerializer(kClass) else null
                serializer?.nullable
            }
*/
