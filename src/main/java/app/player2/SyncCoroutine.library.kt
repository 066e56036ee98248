// Library kinds of SyncCoroutine (compose text context menu, GlobalSnapshotManager, animation
// Transition/SeekableTransitionState, foundation interactions and scrolling, kotlinx-coroutines
// trySendBlocking and ChannelFlow, lifecycle collectAsStateWithLifecycle): the real libraries are
// built; these lines stay out of the build (build/excluded-sources.txt, first section) and are
// kept in a comment so that the whole-tree compile skips them.
package app.player2

/*
// when (kind) branches
        4 -> runWithCallbacks()
        6 -> sendSnapshotNotifications()
        9 -> collectIntoState(receiver as ProduceStateScope<Any?>)
        12 -> syncTransitionTarget()
        15 -> emitInteraction(second as a0.l_2)
        16 -> emitInteraction(second as a0.j_2)
        17 -> sendToChannel()
        18 -> dragWithFlag(receiver as y.j1_2)
        19 -> mutateState()
        20 -> invokeWithScope(receiver as y.b2_2)
        21 -> runInNode(receiver as y.j1_2)
        22 -> invokeWithVelocity()
        24 -> collectWhileActive(receiver as ProduceStateScope<Any?>)
        27 -> emitFromChannel(receiver as CoroutineScope)

// members
    private suspend fun runWithCallbacks(): Any? {
        val request = second as q0.j_2
        try {
            request.x?.invoke()
            (extra as r0.e_2).a(request)
        } finally {
            request.y?.invoke()
        }
        return Unit
    }

    private suspend fun sendSnapshotNotifications(): Any? {
        (extra as ReceiveChannel<Unit>).consumeEach {
            s2.p1_2.b.set(false)
            Snapshot.sendApplyNotifications()
        }
        return Unit
    }

    private suspend fun collectIntoState(scope: ProduceStateScope<Any?>): Any? {
        val state = second as u.p1_2
        snapshotFlow(a3.c_2(23, state)).collect(f5.z(scope, state, extra as MutableState<*>))
        return Unit
    }

    private suspend fun syncTransitionTarget(): Any? {
        val transitionState = extra as u.y0
        (u.s1_2.b.value as p1.t_2).d(transitionState, u.s1_2.a, transitionState.m)
        transitionState.p.withLock {
            transitionState.j = transitionState.h.value
            transitionState.o?.resume(transitionState.h.value)
            transitionState.o = null
        }
        return Unit
    }

    private suspend fun emitInteraction(interaction: Interaction): Any? {
        (first as MutableInteractionSource).emit(interaction)
        (extra as DisposableHandle?)?.dispose()
        return Unit
    }

    @OptIn(InternalCoroutinesApi::class)
    private suspend fun sendToChannel(): Any? {
        val channel = second as SendChannel<Any?>
        val result = runCatching { channel.send(extra) }
        return if (result.isFailure) {
            ChannelResult.closed<Unit>(result.exceptionOrNull())
        } else {
            ChannelResult.success(Unit)
        }
    }

    private suspend fun dragWithFlag(scope: y.j1_2): Any? {
        val inProgress = (second as y.l_2).d
        inProgress.value = true
        try {
            (extra as suspend (y.j1_2) -> Any?).invoke(scope)
        } finally {
            inProgress.value = false
        }
        return Unit
    }

    private suspend fun mutateState(): Any? {
        val state = first as y.l_2
        state.c.mutateWith(state.b, second as MutatePriority, SyncCoroutine(18, null, state, extra))
        return Unit
    }

    private suspend fun invokeWithScope(scope: y.b2_2): Any? {
        (second as y.h0_2).invoke(y.t1_2(scope, extra as y.d2_2, 0))
        return Unit
    }

    private suspend fun runInNode(scope: y.j1_2): Any? {
        val node = second as y.d2_2
        node.k = scope
        (extra as suspend (y.b2_2) -> Any?).invoke(node.l)
        return Unit
    }

    private suspend fun invokeWithVelocity(): Any? {
        val onStopped = first as suspend (y.f1_2, x1.a_2) -> Any?
        val velocity = x1.a_2((extra as l2.w_2).c)
        onStopped(second as y.f1_2, velocity)
        return Unit
    }

    private suspend fun collectWhileActive(scope: ProduceStateScope<Any?>): Any? {
        val lifecycle = second as Lifecycle
        val collectInto = d1.c3_2(extra as Flow<Any?>, scope, null, 2)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            coroutineScope(androidx.lifecycle.j0_2(lifecycle, collectInto, null))
        }
        return Unit
    }

    private suspend fun emitFromChannel(scope: CoroutineScope): Any? {
        val collector = second as FlowCollector<Any?>
        collector.emitAll((extra as yd.e_2).h(scope))
        return Unit
    }

*/
