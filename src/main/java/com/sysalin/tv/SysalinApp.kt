package com.sysalin.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.lambda.LambdaDispatcher

/**
 * The app's root composable, set as MainActivity's content. Its body is LambdaDispatcher case 18,
 * which reads the activity's profile, auth, theme and layout state and renders the themed main
 * screen; it runs in this composition with the composer passed explicitly.
 */
@Composable
fun SysalinApp() {
    val activity = LocalContext.current as MainActivity
    val body = remember(activity) { LambdaDispatcher(18, activity) }
    body.invoke(currentComposer, 0)
}
