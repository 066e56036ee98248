package app.dispatch2

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig

// Kinds of the R8-merged ThunkRunner whose bodies are library internals (Compose runtime's
// Recomposer and AtomicInt gate, foundation lazy grid item provider and lazy saveable holder,
// markdown renderer image placeholder, ktor engine/URL/websocket helpers, BasicTextField value
// sync, BasicText link annotators, kotlin Regex.findAll seed); the real libraries' copies are
// built.

            0 -> {
                val requestModifier = this.firstArg
                val content = this.secondArg as d1.z1_2
                val visibleItems = (requestModifier as a2.b_2).h
                // content runs only while the count read from h is zero.
                if ((visibleItems as l1.a_2).get() == 0) {
                    content.invoke()
                }
                Unit
            }
            1 -> {
                val unpackedIndex = this.firstArg as r.f0_2
                val content = this.secondArg as d1.c0_2
                val values = unpackedIndex.b
                val metadata = unpackedIndex.a
                // With fewer than two metadata words there is nothing to visit and content.A is
                // never called.
                val maxIndex = metadata.size - 2
                // Visit every occupied slot of the set's packed metadata groups.
                if (maxIndex >= 0) {
                    var index = 0
                    while (true) {
                        val packedGroup = metadata[index]
                        // Groups that fail this mask test hold no occupied slot, so their eight
                        // bytes are skipped without a per-byte check.
                        if ((packedGroup.inv() shl 7) and packedGroup and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val mapIndex = index - maxIndex
                            // The last group (index equal to maxIndex) scans 7 slots instead of 8,
                            // because the sign bit of mapIndex.inv() is set only when mapIndex is
                            // 0. Every earlier group has a negative mapIndex and scans all 8
                            // slots. After the 7-slot pass the loop breaks.
                            val bitCount = 8 - (mapIndex.inv() ushr 31)
                            var j = 0
                            var remainingPackedGroup = packedGroup
                            while (j < bitCount) {
                                // A byte below 128 marks an occupied slot. Its value sits at index
                                // * 8 + j. For example, group 2, byte 3 reads values[19].
                                if ((remainingPackedGroup and 255L).toInt() < 128) {
                                    val offset = (index shl 3) + j
                                    val resultOrNull = values[offset]
                                    content.A(resultOrNull)
                                }
                                remainingPackedGroup = remainingPackedGroup shr 8
                                j++
                            }
                            if (bitCount != 8) {
                                break
                            }
                        }
                        if (index == maxIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            2 -> {
                val jobs = this.firstArg as d1.k0_2
                val taskGraph = this.secondArg as f0.w_2
                val jobProgressBySlot = jobs.value as f0.j_2
                val updated = a3.a_2((taskGraph.d.f.value as ab.g_2), jobProgressBySlot)
                f0.k(taskGraph, jobProgressBySlot, updated)
            }
            3 -> {
                val progressEmitter = this.firstArg as o1.e_2
                val clearProgress = this.secondArg as o1.b_2
                g0.a1_2(progressEmitter, fa.y_2.g, clearProgress)
            }
            7 -> {
                val selectionBuilder = this.firstArg as m7.k
                val parentNode = this.secondArg as m7.i_2
                val parent = parentNode.a
                val parentTopLeft = (parentNode.b.value as x1.d_2).a
                val parentBounds = (parentNode.c.value as x1.d_2).a
                selectionBuilder.javaClass
                // 180 stands in for any dimension whose size is still unspecified.
                val packedRender = if (parentTopLeft == 9205357640488583168L) {
                    x0.e_2.a(180.0f, 180.0f)
                } else {
                    if (parentBounds == 9205357640488583168L) {
                        x0.e_2.a(
                            o3.o_2.c(
                                parent.J(
                                    x1.d_2.d(parentTopLeft)
                                )
                            ), 180.0f
                        )
                    } else {
                        val leftItemCount = x1.d_2.d(parentBounds)
                        val compactThreshold = x1.d_2.d(parentTopLeft)
                        val width = minOf(leftItemCount, compactThreshold)
                        // The smaller of the two first components becomes the first size. When
                        // parentBounds is not smaller, its second component is scaled by their
                        // ratio. For example, 400 by 300 against 200 gives 200 and 300 * 200 / 400
                        // = 150.
                        val heightOverCompactWidthScale = if (x1.d_2.d(parentBounds) < x1.d_2.d(
                                parentTopLeft
                            )
                        ) {
                            x1.d_2.b(parentBounds)
                        } else {
                            x1.d_2.b(parentBounds) * x1.d_2.d(parentTopLeft) / x1.d_2.d(
                                parentBounds
                            )
                        }
                        x0.e_2.a(
                            o3.o_2.c(parent.J(width)),
                            o3.o_2.c(parent.J(heightOverCompactWidthScale))
                        )
                    }
                }
                m7.l_2(packedRender)
            }
            8 -> {
                val httpResponse = this.firstArg
                val tgtChat = this.secondArg
                OkHttpEngineKt.a(
                    (httpResponse as ia.i_2),
                    (tgtChat as OutgoingContent)
                )
            }
            9 -> {
                val givenURLProtocol = this.firstArg as List<*>
                val base = this.secondArg as Url
                Url.g(givenURLProtocol, base)
            }
            10 -> {
                val chatId = this.firstArg as WebSocketExtensionFactory
                val invalidateCallback = this.secondArg as Function1<Any?, Any?>
                WebSocketExtensionsConfig.b(chatId, invalidateCallback)
            }
            11 -> {
                val events = this.firstArg as h3.y_2
                val entryState = this.secondArg as d1.c1_2
                // The state is written only when b or c differs. An equal value leaves it
                // untouched.
                if (!c3.n0_2.b(events.b, (entryState.value as h3.y_2).b) || events.c != (entryState.value as h3.y_2).c) {
                    entryState.setValue(events)
                }
                Unit
            }
            12 -> {
                val filterRoutes = this.firstArg as k0.x1_2?
                val current = this.secondArg as c3.g_2
                if (filterRoutes != null) {
                    val c = filterRoutes.c
                    // Each callback in c runs in list order on a wrapper around b. The wrapper's
                    // final b is stored back into filterRoutes.b.
                    val firstEntryRoute = if (c.isEmpty()) {
                        filterRoutes.b
                    } else {
                        val liveFilter = k0.e1_2(filterRoutes.b)
                        val size = c.size
                        var i = 0
                        while (i < size) {
                            (c.get(i) as Function1<Any?, Any?>).invoke(liveFilter)
                            i++
                        }
                        liveFilter.b
                    }
                    filterRoutes.b = firstEntryRoute
                    // A null result falls back to current. So does a null filterRoutes.
                    firstEntryRoute ?: current
                } else {
                    current
                }
            }
            18 -> {
                val toValue = this.firstArg as md.k
                val contentRating = this.secondArg as CharSequence
                toValue.a(contentRating)
            }
*/
