package com.taldenor.sysalin

import com.taldenor.NativeBridge

/**
 * The sign-in the activity starts with [username] and [password], reporting to [onResult]
 * (ComposeLambdaDispatcher kind 1). It belongs to the maker's native part, which is not in the
 * tree; its stand-in (com.taldenor.NativeBridge) refuses as it does for the licence check, so
 * [onResult] is never called.
 */
fun NyllActivity.Companion.launchLogin(activity: NyllActivity, username: String, password: String, onResult: Function1<*, *>) =
    NativeBridge().l(activity)
