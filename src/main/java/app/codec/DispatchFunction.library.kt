package app.codec

// Kinds 0 to 15, 18, 19, 21 and 22 of the R8-merged DispatchFunction: Compose Saver save lambdas
// (text styles, locales, lazy list and scroll positions, saveable state maps); kind 20: foundation
// lazy grid's default item span (GridItemSpan(1)); kind 28: a library no-op callback; the fallback:
// the coroutine context's toString fold. The real libraries' copies are built; moved here unchanged.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import app.coroutines.ContextElement
import app.density.LongValue
import app.graphics.Color
import app.language.LanguageGroup
import app.language.LanguageOption
import app.list.LazyListState
import app.measure.CountValue
import app.measure.DepthValue
import app.measure.FloatValue
import app.measure.IndexValue
import app.measure.IntValue
import app.measure.LineValue
import app.measure.OrderValue
import app.measure.SizeValue
import app.measure.Spacing
import app.measure.TaggedValue
import app.progress.ProgressStepRunner
import app.progress.StepScope
import app.progress.StepValue
import app.routing.RouteBuilder
import app.saveable.DelegateHolder
import app.sync2.SyncSnapshot

            0 -> {
                val enc = first as DelegateHolder
                val g = second as LanguageGroup
                // Every language item is bound under the same languageKey.
                g.items.map { CardDimensions.bind(it, CardDimensions.languageKey, enc) }
            }

            1 -> {
                val enc = first as DelegateHolder
                val opt = second as LanguageOption
                // A language option is reduced to its BCP 47 tag; the delegate holder is not used.
                opt.locale.toLanguageTag()
            }

            2 -> {
                val enc = first as DelegateHolder
                val s = second as Spacing
                // Width, height and weight are each wrapped in their own value type before
                // binding.
                listOf(
                    CardDimensions.bind(FloatValue(s.width), CardDimensions.floatKey, enc),
                    CardDimensions.bind(IntValue(s.height), CardDimensions.intKey, enc),
                    CardDimensions.bind(CountValue(s.weight), CardDimensions.countKey, enc),
                )
            }

            3 -> {
                val enc = first as DelegateHolder
                val f = second as FloatValue
                f.value
            }

            4 -> {
                val enc = first as DelegateHolder
                val i = second as IntValue
                i.value
            }

            5 -> {
                val enc = first as DelegateHolder
                val c = second as CountValue
                c.value
            }

            6 -> {
                val enc = first as DelegateHolder
                val r = second as PinResetDelayTask
                r.delay
            }

            7 -> {
                val enc = first as DelegateHolder
                val k = second as SemanticsPropertyKeys
                listOf(
                    CardDimensions.bind(IndexValue(k.paddingTop), CardDimensions.paddingKey, enc),
                    CardDimensions.bind(SizeValue(k.paddingEnd), CardDimensions.sizeKey, enc),
                    CardDimensions.bind(LongValue(k.letterSpacing), CardDimensions.longKey, enc),
                    CardDimensions.bind(k.shape, CardDimensions.shapeKey, enc),
                    CardDimensions.bind(k.label, LayoutNode.gapKey, enc),
                    CardDimensions.bind(k.spacing, CardDimensions.spacingKey, enc),
                    CardDimensions.bind(LineValue(k.maxLines), LayoutNode.weightKey, enc),
                    CardDimensions.bind(DepthValue(k.priority), CardDimensions.depthKey, enc),
                    CardDimensions.bind(k.hint, LayoutNode.clipKey, enc),
                )
            }

            8 -> {
                val enc = first as DelegateHolder
                val v = second as ValueWrapper
                v.value
            }

            9 -> {
                val enc = first as DelegateHolder
                val r = second as ClearPinRequest
                listOf(
                    CardDimensions.bind(Color(r.timer.elapsed()), CardDimensions.colorKey, enc),
                    CardDimensions.bind(LongValue(r.primaryLength), CardDimensions.longKey, enc),
                    CardDimensions.bind(r.range, CardDimensions.rangeKey, enc),
                    CardDimensions.bind(r.label, CardDimensions.labelKey, enc),
                    CardDimensions.bind(r.extra, CardDimensions.extraKey, enc),
                    -1,
                    r.rawValue,
                    CardDimensions.bind(LongValue(r.secondaryLength), CardDimensions.longKey, enc),
                    CardDimensions.bind(r.align, CardDimensions.alignKey, enc),
                    CardDimensions.bind(r.source, CardDimensions.sourceKey, enc),
                    CardDimensions.bind(r.languages, CardDimensions.languagesKey, enc),
                    CardDimensions.bind(Color(r.colorValue), CardDimensions.colorKey, enc),
                    CardDimensions.bind(r.tag, CardDimensions.tagKey, enc),
                    CardDimensions.bind(r.style, CardDimensions.styleKey, enc),
                )
            }

            10 -> {
                val enc = first as DelegateHolder
                val md = second as MetaDetail
                listOf(
                    CardDimensions.bind(md.header, CardDimensions.helperKey, enc),
                    CardDimensions.bind(md.body, CardDimensions.helperKey, enc),
                    CardDimensions.bind(md.footer, CardDimensions.helperKey, enc),
                    CardDimensions.bind(md.extra, CardDimensions.helperKey, enc),
                )
            }

            11 -> {
                val enc = first as DelegateHolder
                val prompt = second as SemanticsPropertyKey
                // The name is stored as is, while the resource id is wrapped and bound under
                // titleKey.
                listOf(
                    prompt.name,
                    CardDimensions.bind(ResId(prompt.resId), LayoutNode.titleKey, enc),
                )
            }

            12 -> {
                val enc = first as DelegateHolder
                val s = second as ResId
                s.value
            }

            13 -> {
                val enc = first as DelegateHolder
                val l = second as LineValue
                l.value
            }

            14 -> {
                val enc = first as DelegateHolder
                val s = second as TaggedValue
                listOf(CardDimensions.bind(OrderValue(s.value), LayoutNode.orderKey, enc), s.tag)
            }

            15 -> {
                val enc = first as DelegateHolder
                val o = second as OrderValue
                o.value
            }
            18 -> {
                val enc = first as DelegateHolder
                val state = second as LazyListState
                // Only the start and end indices of the visible range are kept, as a two-element
                // list.
                listOf(state.range.startIndex.value(), state.range.endIndex.value())
            }

            19 -> {
                val enc = first as DelegateHolder
                val state = second as LazyListState
                // Identical to kind 18.
                listOf(state.range.startIndex.value(), state.range.endIndex.value())
            }

            20 -> {
                val stepScope = first as StepScope
                val start = second as Int
                // The start argument is ignored; the result is always built from
                // RouteBuilder.create(1).
                StepValue(RouteBuilder.create(1))
            }

            21 -> {
                val enc = first as DelegateHolder
                val r = second as ProgressStepRunner
                listOf(r.bounds.min.value(), r.bounds.max.value())
            }

            22 -> {
                val enc = first as DelegateHolder
                val queue = second as SyncSnapshot
                val payload = queue.toMap()
                // An empty snapshot yields null instead of an empty map.
                payload.ifEmpty { null }
            }
            28 -> {
                val upTo = first as Long
                val projectedMaxOffset = second as Long
                Unit
            }

            else -> {
                val acc = first as String
                val element = second as ContextElement
                // Joins context elements as a fold: an empty accumulator means this is the first
                // element, so no separator is added. For elements a and b, "" gives "a", then "a,
                // b".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
*/
