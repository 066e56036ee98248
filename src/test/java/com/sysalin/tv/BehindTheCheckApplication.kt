package com.sysalin.tv

import android.app.Application
import app.di.SingletonComponent
import com.taldenor.sysalin.DataStoreBridge
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Where tests begin: behind the licence check. It holds the app's own singleton component, as
 * SysalinApplication does, so activities and view models get their real dependencies; it does
 * not run SysalinApplication's start, whose check refuses.
 */
class BehindTheCheckApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { SingletonComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        DataStoreBridge.setContext(this)
    }
}
