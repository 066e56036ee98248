package com.sysalin.tv

import android.app.Application
import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.di.SingletonComponent
import com.taldenor.sysalin.DataStoreBridge
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.coroutines.ContinuationInterceptor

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
        repostComposeDispatches()
    }

    /**
     * Compose's main-thread dispatcher is made once a process. The host empties the main queue
     * after each test, and with it the dispatcher's pending post; the dispatcher, which still
     * counts that post as scheduled, would never run its queue again, and a later test's screens
     * would never recompose. This posts again what is waiting and clears what is not.
     */
    private fun repostComposeDispatches() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        val trampolined = field("toRunTrampolined").get(dispatcher) as Collection<*>
        val onFrame = field("toRunOnFrame").get(dispatcher) as Collection<*>
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, trampolined.isNotEmpty())
        field("scheduledFrameDispatch").setBoolean(dispatcher, onFrame.isNotEmpty())
        if (trampolined.isNotEmpty()) (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
        if (onFrame.isNotEmpty()) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }
}
