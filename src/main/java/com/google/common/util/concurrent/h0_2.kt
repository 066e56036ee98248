/*
 * Defines an Error subclass whose no-argument constructor supplies a fixed message about missing
 * Kotlin reflection, while the other constructors pass the message and cause on to Error.
 */
package com.google.common.util.concurrent

class h0_2 : Error {
    constructor() : super("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath")
    constructor(message: String) : super(message)

    // The int argument is ignored
    constructor(message: String?, code: Int) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
