// Library code that R8 merged into app/utils/AppUtils.kt's companion: WindowInsetsCompat type index,
// kotlin-reflect helpers, okhttp headers/file helpers, CoroutineContext.Element defaults, kotlin.math
// rounding, undispatched coroutine start, foundation LazyList and lazy-grid layout helpers, EdgeEffect
// compat, markdown-renderer defaults and composables, guava Ascii/getUninterruptibly, collection index
// checks. Moved here unchanged; the real libraries' copies are the ones built, so this file stays out
// of the build (build/excluded-sources.txt).
package app.utils

import android.os.Build
import android.widget.EdgeEffect
import app.codec.o0_2
import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import p2.a0_2
import p2.q0_2
import s2.l1_2
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The moved members, under another name so that the whole-tree compile sees one AppUtils. */
abstract class AppUtilsLibraryCopy
{
    // Stateless helpers; each is @JvmStatic so Java callers reach them as static methods, and the
    // companion holds no fields, so no call depends on another having run first.
    companion object {
        /**
         * Maps a single-bit type flag to its bit position, from 1 → 0 up to 512 → 9, e.g. 16 → 4;
         * any other value, including 0 or a combination such as 3, throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun bitIndex(type: Int): Int =
            when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }

        /**
         * Only 'A' through 'Z' count; accented or other non-ASCII capitals return false, which
         * keeps lowercaseFast to ASCII.
         */
        @JvmStatic
        fun isAsciiUpper(value: Char): Boolean {
            return value in 'A'..'Z'
        }

        /** Returns the [description][e.getDescription] when [e] does not hold for [exclusions]. */
        @JvmStatic
        fun descriptionIfNotExcluded(
            e: gd.e_2,
            exclusions: vb.e_2,
        ): String? = if (!e.b(exclusions)) e.getDescription() else null

        /**
         * '[' is the character right after 'Z', so c < '[' gives the same range as isAsciiUpper;
         * an index outside the string throws from the string access.
         */
        @JvmStatic
        fun isUpperAt(index: Int, src: String): Boolean {
            val c = src[index]
            return (c >= 'A') && (c < '[')
        }

        /**
         * Lengths are compared first; equal characters pass whatever they are, while differing
         * ones must be the same ASCII letter in two cases.
         */
        @JvmStatic
        fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
            if (a.length != b.length) return false
            for (i in a.indices) {
                val ac = a[i]
                val bc = b[i]
                if (ac != bc) {
                    // OR-ing 0x20 folds an ASCII capital onto its lowercase form ('A' 0x41 →
                    // 0x61), so subtracting 'a' gives 0..25 for letters; e.g. 'Q' and 'q' both
                    // give 16.
                    val loweredA = (ac.code or 0x20) - 'a'.code
                    val loweredB = (bc.code or 0x20) - 'a'.code
                    // The range check stops non-letters that fold together from matching: '@'
                    // (0x40) and '`' (0x60) both OR to 0x60, which is -1 after subtracting 'a',
                    // outside 0..25, so they stay unequal.
                    if (loweredA != loweredB || loweredA !in 0..25) {
                        return false
                    }
                }
            }
            return true
        }

        /** Only the checkbox component depends on [flags]; every other slot uses the shared defaults. */
        @JvmStatic
        fun createTextStyles(flags: Int): h7.d_2 {
            // Only bit 0x100000 is tested: flags 0x100000 or 0x1FFFFF choose h7.c_2.t and 0x0FFFFF
            // chooses k7.c_2.a; no other bit changes the result.
            val checkbox = if ((flags and 0x100000) != 0) h7.c_2.t else k7.c_2.a
            // The arguments are positional, so the checkbox value must stay last (twenty-first)
            // and the one value from h7.b_2 stays eighteenth; inserting or reordering would shift
            // every slot after it.
            return h7.d_2(
                h7.c_2.a,
                h7.c_2.b,
                h7.c_2.c,
                h7.c_2.d,
                h7.c_2.e,
                h7.c_2.f,
                h7.c_2.g,
                h7.c_2.h,
                h7.c_2.i,
                h7.c_2.j,
                h7.c_2.k,
                h7.c_2.l,
                h7.c_2.m,
                h7.c_2.n,
                h7.c_2.o,
                h7.c_2.p,
                h7.c_2.q,
                h7.b_2.a,
                h7.c_2.r,
                h7.c_2.s,
                checkbox,
            )
        }

        /** Returns [element] with [key] removed. */
        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // A single element is its own whole context, so removing its key leaves the empty
            // context and removing any other key returns the element unchanged.
            return if (element.key == key) EmptyCoroutineContext else element
        }
        
		/**
		 * An odd count fails before anything is copied; the array is cloned before trimming, so
		 * the caller's varargs array keeps its untrimmed entries.
		 */
		@JvmStatic
		fun headersOf(vararg namesAndValues: String): Headers
		{
			 require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

			 // Make a defensive copy and clean it up.
			 @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
			 val namesAndValues = namesAndValues.clone() as Array<String>
			 // Every entry, names and values alike, is trimmed; a null slot fails with
			 // IllegalArgumentException from requireNotNull.
			 for (i in namesAndValues.indices) {
				 val name =
					 namesAndValues[i]

				 requireNotNull(name) { "Headers cannot be null" }

				 namesAndValues[i] = name.toString().trim()
			 }

			 // Check for malformed headers.
			 for (i in namesAndValues.indices step 2) {
				 // Pairs are read at even indices, and i + 1 stays in range because the count was
				 // checked even; validation runs after trimming, so leading or trailing spaces
				 // never cause a rejection.
				 val name = namesAndValues[i]
				 val value = namesAndValues[i + 1]
				 checkHeaderName(name)
				 checkHeaderValue(value, name)
			 }

			 return Headers(namesAndValues)
		}

		@JvmStatic
		fun EdgeEffect.pullEdgeEffect(deltaDistance: Float, displacement: Float): Float
		{
			// From API 31 (S) the result of j4.c_2.c is returned; below it j4.b_2.a is called and
			// deltaDistance itself is returned, so older devices always report the full delta
			// passed in.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			{
				return j4.c_2.c(this, deltaDistance, displacement)
			} else
			{
				j4.b_2.a(this, deltaDistance, displacement)

				return deltaDistance
			}
		}

		@JvmStatic
		fun getDistance(effect: EdgeEffect): Float
		{
			// Below API 31 the distance is always 0f.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			{
				return j4.c_2.b(effect)
			}
			return 0.0f
		}
		
		@JvmStatic
		fun he.x_2.runNamed(name: String, block: Function1<*, *>)
		{
			// Only receivers that are he.b_2 are accepted; any other he.x_2 throws
			// IllegalStateException before b is called.
			if (this !is he.b_2) {
				throw IllegalStateException("impossible")
			}
			b(name, block)
		}

		@JvmStatic
		fun he.x_2.runAll(blocks: Array<Function1<*, *>>, block: Function1<*, *>)
		{
			if (this !is he.b_2) {
				throw IllegalStateException("impossible")
			}
			// The blocks array is copied with copyOf before it reaches q, so later writes to the
			// caller's array are not seen there; the receiver check is the same as in runNamed.
			q(blocks.copyOf(), block)
		}

		@JvmStatic
		fun he.x_2.appendChar(char: Char)
		{
			// The character becomes a one-character string before c is called; unlike the two
			// helpers above, no receiver type check is made.
			c(char.toString())
		}
		
		/**
		 * Returns true if [method] may carry a request body, false for GET and HEAD.
		 */
		@JvmStatic
		fun method_requires_body(method: String) = method != "GET" && method != "HEAD"

		/**
		 * An empty context returns the element itself; otherwise the fold starts from the element
		 * and adds each item of context with +, so an item of context with the same key as element
		 * replaces it.
		 */
		@JvmStatic
		fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
			if (context === EmptyCoroutineContext) element else context.fold(element as CoroutineContext)
			{
				 acc, item -> acc + item
			}

		/**
		 * A single element folds exactly once: operation is applied to initial and the element,
		 * e.g. fold(e, 0) { n, _ -> n + 1 } gives 1.
		 */
		@JvmStatic
		fun <R> fold(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R =
			operation(initial, element)

		/**
		 * The element is returned only when its own key matches; there is nothing else to search.
		 */
		@JvmStatic
		fun get(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
			if (element.key == key) element else null
			
		/**
		 * NaN throws; values beyond the Int range saturate at Int.MAX_VALUE or Int.MIN_VALUE
		 * before rounding, because Math.round(Double) returns a Long that toInt would otherwise
		 * wrap. Halves round upward: 2.5 gives 3 and -2.5 gives -2.
		 */
		@JvmStatic
		fun roundDoubleToInt(d: Double): Int
		{
			if (d.isNaN())
			{
				throw IllegalArgumentException("Cannot round NaN value.")
			}

			return if (d > Int.MAX_VALUE) Int.MAX_VALUE else if (d < Int.MIN_VALUE) Int.MIN_VALUE else Math.round(d).toInt()
		}
		
		/**
		 * Int.MAX_VALUE passes through unchanged, e.g. (MAX_VALUE, 10) gives MAX_VALUE; otherwise
		 * the difference is floored at 0, so (5, 8) gives 0 and (8, 5) gives 3.
		 */
		@JvmStatic
		fun subtractClamped(left: Int, right: Int): Int {
            return if (left == Int.MAX_VALUE) left else (left - right).coerceAtLeast(0)
        }		
		
	    /**
	     * NaN throws; Math.round(Float) already returns an Int and saturates at the Int limits, so
	     * no range check is needed, e.g. 1e12f gives Int.MAX_VALUE.
	     */
	    @JvmStatic
	    fun roundFloatToInt(f: Float): Int
	    {
	        if (f.isNaN())
	        {
	            throw IllegalArgumentException("Cannot round NaN value.")
	        }

	        return Math.round(f)
	    }

	    /**
	     * NaN throws; Math.round(Double) returns a Long and saturates at the Long limits by
	     * itself.
	     */
	    @JvmStatic
	    fun roundDoubleToLong(d: Double): Long
	    {
	        if (d.isNaN())
	        {
	            throw IllegalArgumentException("Cannot round NaN value.")
	        }

	        return Math.round(d)
	    }		
		
		/**
		 * Runs block with receiver and coroutine in the current frame, then settles the coroutine
		 * from the result: COROUTINE_SUSPENDED goes straight back, and any other result is handed
		 * to coroutine.K, whose answer decides between suspending, returning or throwing.
		 */
		@JvmStatic
		fun runCoroutineBlock(
			coroutine: ae.q_2,
			alwaysRethrow: Boolean,
			receiver: ae.q_2,
			block: Function2<Any?, Any?, Any?>
		): Any?
		{
			// Any thrown Throwable other than ud.k0_2 becomes a ud.u_2 value instead of
			// propagating, so it follows the same completion path as a normal result; a ud.k0_2
			// has its g recorded on the coroutine with J and is rethrown at once.
			val result: Any? = try {
				// A block that is a ka.a_2 is invoked directly; any other lambda goes through
				// kf.l_2.r0 with the same two arguments.
				if (block !is ka.a_2) {
					kf.l_2.r0(block, receiver, coroutine)
				} else {
					block.invoke(receiver, coroutine)
				}
			} catch (e: ud.k0_2) {
				val cause = e.g
				coroutine.J(ud.u_2(cause, false))
				throw cause
			} catch (e: Throwable) {
				ud.u_2(e, false)
			}
			// The order matters: COROUTINE_SUSPENDED is checked before K is called, so a suspended
			// block never reaches K.
			if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
			val state = coroutine.K(result)
			// When K answers ud.d0_2.e the caller also gets COROUTINE_SUSPENDED; otherwise c0 runs
			// before the state is examined.
			if (state === ud.d0_2.e) return COROUTINE_SUSPENDED
			coroutine.c0()
			// A ud.u_2 state is rethrown as its a, except when alwaysRethrow is false and that
			// cause is a ud.z1_2 whose g is this same coroutine: then the block's own result
			// decides, thrown if it was a ud.u_2 and returned if not. Any other state is passed
			// through ud.d0_2.K and returned.
			if (state is ud.u_2) {
				if (!alwaysRethrow) {
					val cause = state.a
					// A timeout raised by this very coroutine is reported through the block's own result.
					if (cause is ud.z1_2 && cause.g === coroutine) {
						if (result is ud.u_2) throw result.a
						return result
					}
				}
				throw state.a
			}
			return ud.d0_2.K(state)
		}

        /** Average size of the item lines plus the spacing between them. */
        @JvmStatic
        fun totalCrossAxisSize(layoutInfo: f0.p_2): Int
        {
            // The list's q compared with Vertical decides both which half of each packed size is
            // measured and which item field serves as the line key.
            val vertical = layoutInfo.q == y.c1_2.Vertical
            val items = layoutInfo.m as List<*>
            if (items.isEmpty())
            {
                return 0
            }
            var index = 0
            var sum = 0
            var lines = 0
            // Items are grouped into runs of consecutive entries sharing the same value from
            // mainAxisPositionAt; an entry whose value is -1 is skipped and belongs to no line.
            while (index < items.size)
            {
                val line = mainAxisPositionAt(vertical, layoutInfo, index)
                if (line == -1)
                {
                    index++
                    continue
                }
                // A line counts with its largest item: the low 32 bits of the packed n when
                // vertical, the high 32 when horizontal; e.g. heights 100 and 120 on one line add
                // 120 to sum.
                var lineSize = 0
                while (index < items.size && mainAxisPositionAt(vertical, layoutInfo, index) == line)
                {
                    val size = (items[index] as f0.q_2).n
                    lineSize = maxOf(
                        lineSize,
                        if (vertical) (size and 0xffffffffL).toInt() else (size shr 32).toInt()
                    )
                    index++
                }
                sum += lineSize
                lines++
            }
            // Integer division truncates: lines of 120 and 95 give 215 / 2 = 107, and layoutInfo.s
            // is added after, e.g. 107 + 8 = 115.
            return sum / lines + layoutInfo.s
        }

        /**
         * Reads the item's p when vertical and q otherwise, the key totalCrossAxisSize groups
         * lines by; an index outside the item list throws from the list access.
         */
        @JvmStatic
        fun mainAxisPositionAt(vertical: Boolean, layoutInfo: f0.p_2, index: Int): Int {
            val item = (layoutInfo.m as List<*>)[index] as f0.q_2
            return if (vertical) item.p else item.q
        }

        @JvmStatic
        fun LazyList(
            modifier: r1.r_2,
            state: e0.z,
            contentPadding: c0.i1_2,
            isVertical: Boolean,
            flingBehavior: y.j_2,
            userScrollEnabled: Boolean,
            overscrollEffect: w.h_2?,
            horizontalAlignment: r1.d_2?,
            verticalArrangement: c0.g_2?,
            verticalAlignment: r1.i_2?,
            horizontalArrangement: c0.e_2?,
            content: Function1<*, *>,
            composer: d1.p_2,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            // changed holds one two-bit field per parameter at bits 1–2, 4–5, 7–8 and so on (masks
            // 6, 0x30, 0x180 …) for ten slots, with bit 0 kept apart; changed1 continues the same
            // layout for the last four parameters.
            val composerImpl = composer as d1.v_2
            composerImpl.e0(924924659)
            // A field the caller left at 0 is filled with 4 when composerImpl.f answers true for
            // the argument and 2 when it answers false; a non-zero field is kept as passed. E.g.
            // changed = 0 and f(modifier) true give dirty = 4.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The fourth slot belongs to the constant false rather than a parameter, yet it
                // still costs a g call whenever its field arrives as 0.
                dirty = dirty or (if (composerImpl.g(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.g(isVertical)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.f(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.g(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.f(overscrollEffect)) 8388608 else 4194304)
            }
            // The ninth slot has no argument and is set to 0x2000000 outright whenever the caller
            // left it 0.
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or 0x2000000
            }
            // defaults marks omitted parameters: 0x200 horizontalAlignment, 0x400
            // verticalArrangement, 0x800 verticalAlignment and 0x1000 horizontalArrangement; an
            // omitted one gets field value 3 (0x30000000, 6, 0x30, 0x180) without any comparison
            // call.
            val defaultHorizontalAlignment = defaults and 0x200
            var horizontalAlignmentValue = horizontalAlignment
            if (defaultHorizontalAlignment != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.f(horizontalAlignment)) 536870912 else 268435456)
            }
            val defaultVerticalArrangement = defaults and 0x400
            var dirty1 = if (defaultVerticalArrangement != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.f(verticalArrangement)) 4 else 2)
            } else {
                changed1
            }
            val defaultVerticalAlignment = defaults and 0x800
            if (defaultVerticalAlignment != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.f(verticalAlignment)) 32 else 16)
            }
            val defaultHorizontalArrangement = defaults and 0x1000
            if (defaultHorizontalArrangement != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.f(horizontalArrangement)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(content)) 2048 else 1024)
            }
            val verticalArrangementValue: c0.g_2?
            val verticalAlignmentValue: r1.i_2?
            val horizontalArrangementValue: c0.e_2?
            if (composerImpl.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
                composerImpl.Y()
                // 0xf1ffffff clears bits 25–27, the ninth slot, so the value set at 0x2000000 does
                // not reach the shifted groups built below.
                val maskedDirty = dirty and 0xf1ffffff.toInt()
                // With bit 0 of changed set and C false, the passed values are used as they are;
                // otherwise each parameter flagged in defaults becomes null.
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                    verticalArrangementValue = verticalArrangement
                    verticalAlignmentValue = verticalAlignment
                    horizontalArrangementValue = horizontalArrangement
                } else {
                    if (defaultHorizontalAlignment != 0) {
                        horizontalAlignmentValue = null
                    }
                    verticalArrangementValue = if (defaultVerticalArrangement != 0) null else verticalArrangement
                    verticalAlignmentValue = if (defaultVerticalAlignment != 0) null else verticalAlignment
                    horizontalArrangementValue = if (defaultHorizontalArrangement != 0) null else horizontalArrangement
                }
                composerImpl.q()
                val shifted = maskedDirty shr 3
                val stateBits = shifted and 0xe
                val providerBits = stateBits or ((dirty1 shr 6) and 0x70)
                val latestContent = d1.w_2.E(content, composerImpl)
                // Each remembered value below follows one pattern: Q reads the stored slot, and
                // when the invalid test holds or Q returns the d1.o_2.a value kept in empty, a new
                // value is built and stored with n0. For a field v the test ((v xor 6) > 4 &&
                // f(arg)) || v == 4 rebuilds on 4, never on 2 or 6, and asks f on 0, e.g. 0 xor 6
                // = 6 > 4 calls f while 2 xor 6 = 4 does not.
                val providerInvalid = ((providerBits and 0xe) xor 6) > 4 && composerImpl.f(state) || (providerBits and 6) == 4
                var itemProvider = composerImpl.Q()
                val empty = d1.o_2.a
                if (providerInvalid || itemProvider === empty) {
                    // A rebuilt provider starts from a fresh e0.c_2 whose a and b both hold
                    // Int.MAX_VALUE, so no range value carries over from the provider it replaces.
                    val rangeHolder = e0.c_2()
                    rangeHolder.a = d1.k1_2(Int.MAX_VALUE)
                    rangeHolder.b = d1.k1_2(Int.MAX_VALUE)
                    val mutationPolicy = d1.h_2.k
                    val latestState = d1.w_2.s(mutationPolicy, e0.k(latestContent, 0))
                    val itemProviderState = d1.w_2.s(mutationPolicy, d1.q_2(latestState, state, rangeHolder, 1))
                    itemProvider = a1.k1_2(0, 3, d1.g3_2::class.java, itemProviderState, "value", "getValue()Ljava/lang/Object;")
                    composerImpl.n0(itemProvider)
                }
                val itemProviderLambda = itemProvider as bb.s_2
                val semanticsShifted = maskedDirty shr 9
                val semanticsBits = stateBits or (semanticsShifted and 0x70)
                val stateChanged = ((semanticsBits and 0xe) xor 6) > 4 && composerImpl.f(state) || (semanticsBits and 6) == 4
                // The semantics value also depends on isVertical, tested in bits 4–6 of
                // semanticsBits, and stateChanged repeats the state test on the bits shifted just
                // above.
                val semanticsInvalid = (((semanticsBits and 0x70) xor 0x30) > 32 && composerImpl.g(isVertical) ||
                    (semanticsBits and 0x30) == 32) || stateChanged
                var semanticState = composerImpl.Q()
                if (semanticsInvalid || semanticState === empty) {
                    semanticState = e0.e_2(state, isVertical)
                    composerImpl.n0(semanticState)
                }
                val semantics = semanticState as g0.u0_2
                var rememberedScope = composerImpl.Q()
                // The coroutine scope has no invalid test: it is built once, on the first pass
                // that finds the slot empty, and reused after that.
                if (rememberedScope === empty) {
                    rememberedScope = d1.w_2.q(composerImpl)
                    composerImpl.n0(rememberedScope)
                }
                val coroutineScope = rememberedScope as ud.b0_2
                val graphicsContext = composerImpl.j(l1_2.g) as y1.z
                // stickyHeaders is g0.i1_2.a only when the Boolean read from l1_2.v is false and
                // null when it is true; the result also takes part in the policy test below.
                val stickyHeaders: g0.g0_2? = if (!(composerImpl.j(l1_2.v) as Boolean)) g0.i1_2.a else null
                val shiftedChanged1 = dirty1 shl 18
                // policyBits gathers the fields into one word: state through isVertical stay where
                // maskedDirty has them, horizontalAlignment's field moves down 9 bits,
                // verticalAlignment's and horizontalArrangement's fields from dirty1 move up 18,
                // and verticalArrangement's moves up 27, so each argument has its own three bits
                // for the tests below.
                val policyBits = (maskedDirty and 0xfff0) or (semanticsShifted and 0x380000) or
                    (shiftedChanged1 and 0x1c00000) or (shiftedChanged1 and 0xe000000) or
                    ((dirty1 shl 27) and 0x70000000)
                val policyInvalid =
                    (((policyBits and 0x70) xor 0x30) > 32 && composerImpl.f(state) || (policyBits and 0x30) == 32) or
                    (((policyBits and 0x380) xor 0x180) > 256 && composerImpl.f(contentPadding) || (policyBits and 0x180) == 256) or
                    (((policyBits and 0x1c00) xor 0xc00) > 2048 && composerImpl.g(false) || (policyBits and 0xc00) == 2048) or
                    (((policyBits and 0xe000) xor 0x6000) > 16384 && composerImpl.g(isVertical) || (policyBits and 0x6000) == 16384) or
                    // The constant 0, graphicsContext and stickyHeaders have no field and are
                    // always checked with a direct call; the terms are joined with
                    // non-short-circuit or, so every comparison runs on each pass.
                    composerImpl.d(0) or
                    (((policyBits and 0x380000) xor 0x180000) > 1048576 && composerImpl.f(horizontalAlignmentValue) ||
                        (policyBits and 0x180000) == 1048576) or
                    (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.f(verticalAlignmentValue) ||
                        (policyBits and 0xc00000) == 8388608) or
                    (((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.f(horizontalArrangementValue) ||
                        (policyBits and 0x6000000) == 67108864) or
                    (((policyBits and 0x70000000) xor 0x30000000) > 536870912 && composerImpl.f(verticalArrangementValue) ||
                        (policyBits and 0x70000000) == 536870912) or
                    composerImpl.f(graphicsContext) or composerImpl.f(stickyHeaders)
                var rememberedPolicy = composerImpl.Q()
                if (policyInvalid || rememberedPolicy === empty) {
                    // The policy takes eleven arguments in a fixed order; the nullable ones are
                    // the values resolved above, so omitted parameters reach it as null.
                    rememberedPolicy = e0.n_2(
                        state, isVertical, contentPadding, itemProviderLambda, verticalArrangementValue,
                        horizontalArrangementValue, coroutineScope, graphicsContext, stickyHeaders,
                        horizontalAlignmentValue, verticalAlignmentValue,
                    )
                    composerImpl.n0(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as g0.d0_2
                val orientation = if (isVertical) y.c1_2.Vertical else y.c1_2.Horizontal
                val beyondBoundsModifier: r1.r_2
                // Each branch pairs its own c0 key with p(false); only the enabled branch builds
                // and remembers e0.f_2(state), rebuilt when the state field or the direct d(0)
                // check says so, while the disabled one uses r1.o_2.a.
                if (userScrollEnabled) {
                    composerImpl.c0(-2077147368)
                    val beyondBoundsInvalid = (((shifted and 0xe) xor 6) > 4 && composerImpl.f(state) ||
                        (shifted and 6) == 4) or composerImpl.d(0)
                    var beyondBoundsState = composerImpl.Q()
                    if (beyondBoundsInvalid || beyondBoundsState === empty) {
                        beyondBoundsState = e0.f_2(state)
                        composerImpl.n0(beyondBoundsState)
                    }
                    beyondBoundsModifier = g0.n_2.m(beyondBoundsState as e0.f_2, state.o, orientation)
                    composerImpl.p(false)
                } else {
                    composerImpl.c0(-2076718545)
                    composerImpl.p(false)
                    beyondBoundsModifier = r1.o_2.a
                }
                // The modifier chain is assembled in a fixed order: modifier, state.l, state.m,
                // the g0.n_2.n result, the beyond-bounds modifier and state.n.i, and w.m_2.w then
                // takes the scroll arguments.
                g0.n_2.a(
                    itemProviderLambda,
                    w.m_2.w(
                        g0.n_2.n(modifier.c(state.l).c(state.m), itemProviderLambda, semantics, orientation, userScrollEnabled)
                            .c(beyondBoundsModifier).c(state.n.i),
                        state,
                        orientation,
                        overscrollEffect,
                        userScrollEnabled,
                        flingBehavior,
                        state.g,
                    ),
                    state.p,
                    measurePolicy,
                    composerImpl,
                    0,
                )
            } else {
                // When T returned false nothing is laid out: W runs, and the values recorded below
                // are the arguments exactly as passed.
                composerImpl.W()
                verticalArrangementValue = verticalArrangement
                verticalAlignmentValue = verticalAlignment
                horizontalArrangementValue = horizontalArrangement
            }
            // When u returns a scope, its d is set to an e0.l_2 holding every argument, with the
            // optional values as resolved, and the original changed, changed1 and defaults.
            val restartScope = composerImpl.u()
            if (restartScope != null) {
                restartScope.d = e0.l_2(
                    modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscrollEffect,
                    horizontalAlignmentValue, verticalArrangementValue, verticalAlignmentValue,
                    horizontalArrangementValue, content, changed, changed1, defaults,
                )
            }
        }

        @JvmStatic
        fun markdownText(
            content: String,
            node: wf.a_2,
            style: o0_2,
            handler: j9.h_2?,
            composer: d1.p_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as d1.v_2
            composerImpl.e0(346510580)
            // All four fields are filled from f without checking the caller's field bits; the
            // handler gets 2048 only when defaults bit 8 is clear and f answers true, so an
            // omitted handler always counts as 1024.
            var dirty = (if (composerImpl.f(content)) 4 else 2) or changed or
                (if (composerImpl.f(node)) 32 else 16) or
                (if (composerImpl.f(style)) 256 else 128) or
                (if ((defaults and 8) == 0 && composerImpl.f(handler)) 2048 else 1024)
            var handlerValue = handler
            val resultHandler: j9.h_2?
            if ((dirty and 0x493) == 1170 && composerImpl.F()) {
                // dirty and 0x493 equal to 1170 means bit 0 is clear and none of the four fields
                // reads 4; with F true as well, W runs and the handler is kept as passed.
                composerImpl.W()
                resultHandler = handlerValue
            } else {
                composerImpl.Y()
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                    // Bit 8 of defaults marks an omitted handler: its field bits 0x1c00 are
                    // cleared from dirty, and on the default path the handler becomes vf.a_2.W.
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else if ((defaults and 8) != 0) {
                    handlerValue = vf.a_2.W
                    dirty = dirty and 0x1c00.inv()
                }
                resultHandler = handlerValue
                composerImpl.q()
                composerImpl.c0(1849434622)
                // The h8.m_2(18) value is built once per slot and reused; there is no invalid
                // test, only the empty check.
                var semantics = composerImpl.Q()
                if (semantics === d1.o_2.a) {
                    semantics = h8.m_2(18)
                    composerImpl.n0(semantics)
                }
                val semanticsBlock = semantics as Function1<*, *>
                composerImpl.p(false)
                // The content, node and style fields pass through in bits 1–9, and the handler
                // field moves up three bits into 0xe000 because the callee takes a modifier
                // argument before the handler.
                ng.b_2.l(
                    content,
                    node,
                    style,
                    z2.n_2.a(r1.o_2.a, false, semanticsBlock),
                    resultHandler,
                    null,
                    composerImpl,
                    (dirty and 0x3fe) or ((dirty shl 3) and 0xe000),
                )
            }
            val restartScope = composerImpl.u()
            if (restartScope != null) {
                // The scope keeps the resolved handler, so a default handler chosen here is passed
                // on rather than the original argument.
                restartScope.d = i7.i_2(content, node, style, resultHandler, changed, defaults)
            }
        }

        @JvmStatic
        fun markdownStyleConfig(composer: d1.p_2): c3.p_2 {
            val composerImpl = composer as d1.v_2
            composerImpl.c0(984527804)
            // The same local is read twice: its n becomes the text style and its i the base of the
            // code style.
            val typographyLocal = g7.c_2.e
            val textStyle = (composerImpl.j(typographyLocal) as m7.g_2).n
            val typography = composerImpl.j(typographyLocal) as m7.g_2
            composerImpl.c0(456429260)
            val colorsLocal = g7.c_2.d
            val codeStyle: o0_2
            // When the c of colorsLocal differs from y1.u_2.l, that c is passed as the code
            // style's second argument with 16775166; otherwise 0L is passed with 16775167, the two
            // masks differing only in bit 0.
            if (!y1.u_2.d((composerImpl.j(colorsLocal) as m7.c_2).c, y1.u_2.l)) {
                composerImpl.c0(-382276638)
                codeStyle = o0_2.a(
                    typography.i, (composerImpl.j(colorsLocal) as m7.c_2).c, 0L, null, null, 0L,
                    (composerImpl.j(colorsLocal) as m7.c_2).e, 0L, null, null, 16775166,
                )
                composerImpl.p(false)
            } else {
                composerImpl.c0(-382094110)
                codeStyle = o0_2.a(
                    typography.i, 0L, 0L, null, null, 0L,
                    (composerImpl.j(colorsLocal) as m7.c_2).e, 0L, null, null, 16775167,
                )
                composerImpl.p(false)
            }
            val codeSpanStyle = codeStyle.a
            composerImpl.p(false)
            val annotator = composerImpl.j(g7.c_2.i) as m7.b_2
            val components = composerImpl.j(g7.c_2.c) as m7.m_2
            val uriHandler = composerImpl.j(l1_2.r) as s2.u0_2
            composerImpl.c0(-1633490746)
            // The link value is rebuilt when h answers true for components or uriHandler, or when
            // the slot is empty; both h calls run because or does not short-circuit.
            val invalid = composerImpl.h(components) or composerImpl.h(uriHandler)
            var remembered = composerImpl.Q()
            if (invalid || remembered === d1.o_2.a) {
                remembered = f7.a_2(components, uriHandler)
                composerImpl.n0(remembered)
            }
            val linkHandler = remembered as f7.a_2
            composerImpl.p(false)
            // Every local is read before the config is built, on each call, even though only five
            // of the values are stored in it.
            val config = c3.p_2()
            config.h = textStyle
            config.i = codeSpanStyle
            config.j = annotator
            config.k_2 = components
            config.g = linkHandler
            composerImpl.p(false)
            return config
        }

        @JvmStatic
        fun boxTypeIfNeeded(possiblyPrimitiveType: Any, boxed: Boolean): Any {
            // Only when boxed is true and the type is a cc.j_2 with a non-null i is a new value
            // returned; any other input comes back as the same object.
            if (boxed && possiblyPrimitiveType is cc.j_2) {
                val primitiveType = possiblyPrimitiveType.i
                if (primitiveType != null) {
                    val internalName = rc.b_2.b(primitiveType.j).d()
                    return cc.f_2.d(internalName)
                }
            }
            return possiblyPrimitiveType
        }

        @JvmStatic
        fun lowercaseFast(s: String): String {
            // The first pass only scans; a char array is made at the first ASCII capital and the
            // rest converted from there, so a string without capitals returns as the same
            // instance, e.g. "abc" unchanged and "aBc" becoming "abc".
            val length = s.length
            var i = 0
            while (i < length) {
                if (isAsciiUpper(s[i])) {
                    val chars = s.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (isAsciiUpper(c)) {
                            // XOR 0x20 flips bit 5, which turns 'A'..'Z' into 'a'..'z'; it runs
                            // only after the range check because it would change other characters
                            // too.
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return s
        }

        @JvmStatic
        fun uppercaseFast(s: String): String {
            // Mirror of lowercaseFast for 'a'..'z': "x1y" becomes "X1Y" and "ABC" is returned as
            // the same instance.
            val length = s.length
            var i = 0
            while (i < length) {
                val c = s[i]
                if (c in 'a'..'z') {
                    val chars = s.toCharArray()
                    while (i < length) {
                        val current = chars[i]
                        if (current in 'a'..'z') {
                            chars[i] = (current.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return s
        }

        @JvmStatic
        fun String.toLowerCaseAscii(): String {
            // Unlike lowercaseFast this always builds a new string; only 'A' through 'Z' go
            // through Character.toLowerCase, so a capital such as 'É' stays as it is.
            val builder = StringBuilder(length)
            for (i in 0 until length) {
                var c = this[i]
                if ('A' <= c && c < '[') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }

        /**
         * Only a first character in 'a'..'z' is raised; an empty string, a leading digit or a
         * non-ASCII letter returns this unchanged, e.g. "tv" becomes "Tv" and "éa" stays "éa".
         */
        @JvmStatic
        fun String.capitalize(): String {
			if (isEmpty())
			{
				return this
			}

			val firstChar = this[0]

			return if (firstChar in 'a'..'z')
			{
				StringBuilder(length).append(firstChar.uppercaseChar()).append(this, 1, length).toString()
			} else
			{
				this
			}
        }

        @JvmStatic
        fun topLevelName(shortName: jc.e_2): jc.c_2 {
            val asString = shortName.b()
            return jc.c_2(jc.d_2(asString, jc.c_2.c.a, shortName))
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // The valid range is 0 until size, so index == size is rejected here but accepted by
            // checkPositionIndex; e.g. (3, 3) throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // Allowed characters are '!' (0x21) through '~' (0x7E): space, control characters, DEL
            // and non-ASCII fail with the character in hex, e.g. "X Y" fails at index 1 with 0x20.
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (i in 0 until name.length) {
                val c = name[i]
                if ('!' > c || c >= '\u007f') {
                    throw IllegalArgumentException(
                        format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                    )
                }
            }
        }

        @JvmStatic
        fun ensureNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // index == size is allowed: (3, 3) passes and (4, 3) throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so (-1, -2, 3) reports IndexOutOfBoundsException
            // while (2, 1, 3) reports IllegalArgumentException; equal indexes such as (2, 2, 3)
            // pass.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun checkState(message: String, condition: Boolean) {
            // message is a plain String, so the caller builds it even when condition holds.
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in 0 until value.length) {
                val c = value[i]
                // Values may also hold tab and space, and an empty value passes; the value text is
                // added to the message only when isSensitiveHeader(name) is false, so values of
                // headers it flags stay out of the exception text.
                if (c != '\t' && (' ' > c || c >= '\u007f')) {
                    throw IllegalArgumentException(
                        format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (isSensitiveHeader(name)) "" else ": $value")
                    )
                }
            }
        }

        @JvmStatic
        fun checkWindowSizeStep(size: Int, step: Int) {
            // Both must be positive; when they are equal only size is named, e.g. (0, 0) gives
            // "size 0 must be greater than zero." and (0, 2) names both.
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun deleteContents(fileSystem: tf.q_2, directory: tf.b0_2) {
            // A directory whose listing throws FileNotFoundException is treated as having nothing
            // to delete, and the method returns quietly.
            val files = try {
                fileSystem.x(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var exception: IOException? = null
            // A child whose z(file).b is true is emptied by recursion before g is called on it; an
            // IOException on one entry does not stop the loop, and only the first one is kept and
            // rethrown after all entries were tried.
            for (file in files) {
                try {
                    if (fileSystem.z(file).b) {
                        deleteContents(fileSystem, file)
                    }
                    fileSystem.g(file)
                } catch (e: IOException) {
                    if (exception == null) {
                        exception = e
                    }
                }
            }
            if (exception != null) {
                throw exception
            }
        }

        @JvmStatic
        fun layoutId(measurable: q0_2): Any? {
            // as? makes a measurable whose F() is not an a0_2 give null, just as an a0_2 with a
            // null u does.
            val parentData = measurable.F() as? a0_2
            return parentData?.u
        }

        @JvmStatic
        fun getSpecialCaseContainerClass(
            container: wc.v_2,
            property: Boolean,
            field: Boolean,
            isConst: Boolean?,
            allowInterfaceCompanion: Boolean,
            classFinder: pb.b_2,
            metadataVersion: gc.e_2,
        ): pb.c_2? {
            val source = container.c
            val interfaceKind = ec.j_2.INTERFACE
            if (property) {
                // For properties isConst must be given; a null throws IllegalStateException naming
                // the container.
                if (isConst == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                if (container is wc.t_2 && container.g == interfaceKind) {
                    // A property in a container whose g is INTERFACE is looked up as the nested
                    // class named DefaultImpls, before the const case is tried.
                    return kf.d_2.q(classFinder, container.f.d(jc.e_2.e("DefaultImpls")), metadataVersion)
                }
                // For a const property in a wc.u_2 container with a non-null h on its source, the
                // slash-separated name is turned into dots before lookup, e.g. "a/b/FileKt"
                // becomes "a.b.FileKt".
                if (isConst && container is wc.u_2) {
                    val facadeName = (source as? cc.g_2)?.h
                    if (facadeName != null) {
                        val internalName = facadeName.d()
                        val fqName = jc.c_2(internalName.replace('/', '.'))
                        return kf.d_2.q(classFinder, jc.b_2(fqName.b(), fqName.a.f()), metadataVersion)
                    }
                }
            }
            // A field in a companion object resolves to the outer class's own value (its c as
            // cc.o_2) when the outer is a class or enum class, or, with allowInterfaceCompanion,
            // an interface or annotation class; otherwise the checks go on.
            if (field && container is wc.t_2 && container.g == ec.j_2.COMPANION_OBJECT) {
                val outerClass = container.e
                if (outerClass != null) {
                    val kind = outerClass.g
                    if (kind == ec.j_2.CLASS || kind == ec.j_2.ENUM_CLASS ||
                        allowInterfaceCompanion && (kind == interfaceKind || kind == ec.j_2.ANNOTATION_CLASS)
                    ) {
                        return (outerClass.c as? cc.o_2)?.g
                    }
                }
            }
            // Last case: a wc.u_2 container with a cc.g_2 source uses that source's i when
            // non-null and looks up source.a() otherwise; anything else gives null.
            if (container is wc.u_2 && source is cc.g_2) {
                return source.i ?: kf.d_2.q(classFinder, source.a(), metadataVersion)
            }
            return null
        }

        /** Waits for [future], keeping the thread's interrupt status for after the wait. */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun <V> getUninterruptibly(future: Future<V>): V {
            // An interrupt during get() is recorded and the wait retried; the finally block sets
            // the flag again, so it is restored even when get() throws ExecutionException or
            // another exception.
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
}
