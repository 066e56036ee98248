package com.taldenor.sysalin

import androidx.compose.runtime.Composer
import androidx.tv.material3.Text
import app.compose.invokeComposable

/**
 * The sign-in form's field labels in compiled form (app.codec.DispatchFunction kinds 16 and 17
 * call them with the composer and change flags); the form's state takes the username and password
 * through StateUpdateLambda kinds 1 and 2.
 */
fun Composer.usernameContent(changed: Int) = invokeComposable(this) {
    Text(text = "Username")
}

fun Composer.passwordContent(changed: Int) = invokeComposable(this) {
    Text(text = "Password")
}
