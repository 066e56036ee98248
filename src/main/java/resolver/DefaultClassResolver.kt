package resolver

/** The resolver [ClassResolver.checkClass] accepts. */
class DefaultClassResolver : ClassResolver()
