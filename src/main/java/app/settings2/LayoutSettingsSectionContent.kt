/*
 * Renders one of several layout-settings sections as a card body. The class is a Function3 that
 * the card invokes with its scope, the active Composer and the change bits, and `section` picks
 * which rows are emitted. Each row reads its value from `settingsState` and gets two callbacks
 * built through `composer.cache`: one built from `viewModel` and `settingsState`, the other from
 * `updateState`, each with a numeric id. Rows that depend on other settings sit inside keyed
 * replaceable groups, and the opposite branch emits an empty group under a different key, so
 * flipping a setting adds or removes a row without misaligning the slot table. When the composer
 * reports nothing changed, each section skips to the end of its group instead of rebuilding the
 * rows.
 */
package app.settings2

import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import app.lambda.CardScope
import app.ui.StateUpdateAction
import app.ui.util.SettingsRowDefaults
import app.ui.util.StringResources
import com.sysalin.tv.domain.model.HomeLayout
import com.skrcatelog.app.R

/**
 * Content of the collapsible sections on the layout settings screen; [section] selects which one.
 */
class LayoutSettingsSectionContent(
    val viewModel: HomeSettingsViewModel,
    val settingsState: MutableState<HomeSettingsState>,
    val updateState: MutableState<HomeSettingsState.() -> HomeSettingsState>,
    val section: Int,
) : Function3<CardScope, Composer, Int, Unit> {

    /**
     * Called by the enclosing card whenever its content composes. The Composer passed in must be
     * the one the card is composing with, because every group, string lookup and cached callback
     * below is recorded in its slot table. `changed` carries the caller's change bits, which
     * decide whether the section can be skipped on this pass.
     */
    override fun invoke(
        scope: CardScope,
        composer: Composer,
        changed: Int,
    ) {
        // Values 0, 1 and 2 each select a fixed set of rows. Every other value, including negative
        // numbers, falls through to the expand-poster and trailer rows in the else branch.
        when (section) {
            0 -> {
                // `shouldExecute` gets whether the masked change bits report a change, plus the
                // lowest bit of `changed`. When it returns false, the rows are not rebuilt and the
                // else branch calls `skipToGroupEnd`, which keeps the previously emitted content.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The four toggles in section 0 have no conditions, so they need no
                    // replaceable groups and are always emitted in the same order. Each one passes
                    // its matching `HomeSettingsState` flag as `checked`.
                    LayoutRenderer.toggleItem(
                        title = StringResources.stringResource(composer, R.string.layout_blur_unwatched),
                        subtitle = StringResources.stringResource(
                            composer,
                            R.string.layout_blur_unwatched_sub,
                        ),
                        checked = settingsState.value.blurUnwatched,
                        onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                            // The cache key joins `changedInstance(viewModel)` and
                            // `changed(settingsState)` with a non-short-circuit `or`. Both values
                            // are therefore compared and recorded on every pass. The dispatcher is
                            // rebuilt only when either instance differs from the stored one;
                            // otherwise the same object is handed to `toggleItem` again.
                            ToggleEventDispatcher(viewModel, settingsState, 12)
                        },
                        onClick = composer.cache(false) { StateSetter(updateState, 7) },
                        composer = composer,
                        changed = 24576,
                    )
                    // `cache(false)` for `onClick` never invalidates. The `StateSetter` created
                    // the first time this position composes, with the `updateState` seen at that
                    // time and id 8, is reused on every later pass.
                    LayoutRenderer.toggleItem(
                        title = StringResources.stringResource(
                            composer,
                            R.string.layout_trailer_button,
                        ),
                        subtitle = StringResources.stringResource(
                            composer,
                            R.string.layout_trailer_button_sub,
                        ),
                        checked = settingsState.value.trailerButton,
                        onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                            ToggleEventDispatcher(viewModel, settingsState, 13)
                        },
                        onClick = composer.cache(false) { StateSetter(updateState, 8) },
                        composer = composer,
                        changed = 24576,
                    )
                    // The `preferExternalMeta` row follows the same pairing as its neighbors: id
                    // 14 for the `viewModel` dispatcher and id 9 for the `updateState` setter.
                    LayoutRenderer.toggleItem(
                        title = StringResources.stringResource(
                            composer,
                            R.string.layout_prefer_external_meta,
                        ),
                        subtitle = StringResources.stringResource(
                            composer,
                            R.string.layout_prefer_external_meta_sub,
                        ),
                        checked = settingsState.value.preferExternalMeta,
                        onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                            ToggleEventDispatcher(viewModel, settingsState, 14)
                        },
                        onClick = composer.cache(false) { StateSetter(updateState, 9) },
                        composer = composer,
                        changed = 24576,
                    )
                    // This is the last row of section 0. The ids keep rising in step: 15 for the
                    // dispatcher and 10 for the setter.
                    LayoutRenderer.toggleItem(
                        title = StringResources.stringResource(
                            composer,
                            R.string.layout_show_full_release_date,
                        ),
                        subtitle = StringResources.stringResource(
                            composer,
                            R.string.layout_show_full_release_date_sub,
                        ),
                        checked = settingsState.value.showFullReleaseDate,
                        onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                            ToggleEventDispatcher(viewModel, settingsState, 15)
                        },
                        onClick = composer.cache(false) { StateSetter(updateState, 10) },
                        composer = composer,
                        changed = 24576,
                    )
                } else {
                    // Skipping tells the composer that the whole section group is unchanged, so
                    // none of the `stringResource` lookups or cache calls above run on this pass.
                    composer.skipToGroupEnd()
                }
            }

            // Section 1 is a single layout picker. It shows `heroCount` as the current selection
            // and `heroMaxCount` as its upper bound.
            1 -> {
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    LayoutRenderer.layoutPicker(
                        selected = settingsState.value.heroCount,
                        max = settingsState.value.heroMaxCount,
                        onSelectA = composer.cache(composer.changedInstance(viewModel)) {
                            // These callbacks depend only on `viewModel`, so, unlike the toggles,
                            // they are rebuilt only when the `viewModel` instance changes. Ids 0
                            // and 1 tell the two `SelectionCallback` objects apart.
                            SelectionCallback(viewModel, 0)
                        },
                        onSelectB = composer.cache(composer.changedInstance(viewModel)) {
                            SelectionCallback(viewModel, 1)
                        },
                        onLayout = composer.cache(composer.changedInstance(viewModel)) {
                            // `SetHomeLayoutAction` gets its own cached instance, built from
                            // `viewModel` with id 0. The `onDone` callback below is cached once
                            // with `updateState` and id 24.
                            SetHomeLayoutAction(viewModel, 0)
                        },
                        onDone = composer.cache(false) { StateUpdateAction(updateState, 24) },
                        composer = composer,
                        changed = 196608,
                    )
                } else {
                    // This skip matches the one in section 0. The picker and its four cached
                    // callbacks stay as they were when nothing changed.
                    composer.skipToGroupEnd()
                }
            }

            // Section 2 mixes unconditional toggles with rows that come and go depending on
            // `modernSidebar`, the device API level, and whether the home layout is `MODERN`.
            2 -> {
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The collapse-sidebar row exists only for the non-modern sidebar. When
                    // `modernSidebar` is true, this row is omitted and the else branch emits an
                    // empty group under a different key.
                    if (!settingsState.value.modernSidebar) {
                        // Each conditional row gets its own group key. Because both branches open
                        // a group, the composer finds a group at this position either way. When
                        // the condition flips, it can replace that group whole instead of matching
                        // the next toggle against the removed row's slots.
                        composer.startReplaceableGroup(-119753540)
                        LayoutRenderer.toggleItem(
                            title = StringResources.stringResource(composer, R.string.layout_collapse_sidebar),
                            subtitle = StringResources.stringResource(
                                composer,
                                R.string.layout_collapse_sidebar_sub,
                            ),
                            checked = settingsState.value.collapseSidebar,
                            onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                                ToggleEventDispatcher(viewModel, settingsState, 0)
                            },
                            onClick = composer.cache(false) { StateSetter(updateState, 0) },
                            composer = composer,
                            changed = 24576,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // This empty placeholder group holds the position of the omitted row, so
                        // the groups that follow keep the same structure in both cases.
                        composer.startReplaceableGroup(-119073152)
                        composer.endReplaceableGroup()
                    }
                    // The modern-sidebar toggle is always shown, because its value decides both
                    // the collapse row above and the blur row below. Since `settingsState.value`
                    // is read during composition, flipping it recomposes this section with the
                    // opposite branches.
                    LayoutRenderer.toggleItem(
                        title = StringResources.stringResource(composer, R.string.layout_modern_sidebar),
                        subtitle = StringResources.stringResource(
                            composer,
                            R.string.layout_modern_sidebar_sub,
                        ),
                        checked = settingsState.value.modernSidebar,
                        onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                            ToggleEventDispatcher(viewModel, settingsState, 6)
                        },
                        onClick = composer.cache(false) { StateSetter(updateState, 1) },
                        composer = composer,
                        changed = 24576,
                    )
                    // The blur row needs both `modernSidebar` set and API level 31 or higher. On
                    // an older device with `modernSidebar` true, the check fails and only the
                    // empty group is emitted.
                    if (settingsState.value.modernSidebar && Build.VERSION.SDK_INT >= 31) {
                        composer.startReplaceableGroup(-118298896)
                        LayoutRenderer.toggleItem(
                            title = StringResources.stringResource(
                                composer,
                                R.string.layout_modern_sidebar_blur,
                            ),
                            subtitle = StringResources.stringResource(
                                composer,
                                R.string.layout_modern_sidebar_blur_sub,
                            ),
                            checked = settingsState.value.modernSidebarBlur,
                            onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                                ToggleEventDispatcher(viewModel, settingsState, 7)
                            },
                            onClick = composer.cache(false) { StateSetter(updateState, 2) },
                            composer = composer,
                            changed = 24576,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-117606976)
                        composer.endReplaceableGroup()
                    }
                    // The `showHero`, `posterLabels` and `addonName` rows each appear only when
                    // the layout is anything other than `HomeLayout.MODERN`. Each check is
                    // separate, so each row has its own pair of group keys.
                    if (settingsState.value.layout != HomeLayout.MODERN) {
                        composer.startReplaceableGroup(-117516394)
                        LayoutRenderer.toggleItem(
                            title = StringResources.stringResource(composer, R.string.layout_show_hero),
                            subtitle = StringResources.stringResource(composer, R.string.layout_show_hero_sub),
                            checked = settingsState.value.showHero,
                            onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                                ToggleEventDispatcher(viewModel, settingsState, 8)
                            },
                            onClick = composer.cache(false) { StateSetter(updateState, 3) },
                            composer = composer,
                            changed = 24576,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-116860992)
                        composer.endReplaceableGroup()
                    }
                    // The `showDiscover` row is unconditional, as are `catalogType`,
                    // `hideUnreleased` and `blurCwNextUp` further down, so these appear for every
                    // layout.
                    LayoutRenderer.toggleItem(
                        title = StringResources.stringResource(composer, R.string.layout_show_discover),
                        subtitle = StringResources.stringResource(composer, R.string.layout_show_discover_sub),
                        checked = settingsState.value.showDiscover,
                        onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                            ToggleEventDispatcher(viewModel, settingsState, 9)
                        },
                        onClick = composer.cache(false) { StateSetter(updateState, 4) },
                        composer = composer,
                        changed = 24576,
                    )
                    if (settingsState.value.layout != HomeLayout.MODERN) {
                        composer.startReplaceableGroup(-116143125)
                        LayoutRenderer.toggleItem(
                            title = StringResources.stringResource(composer, R.string.layout_poster_labels),
                            subtitle = StringResources.stringResource(
                                composer,
                                R.string.layout_poster_labels_sub,
                            ),
                            checked = settingsState.value.posterLabels,
                            onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                                // From the poster-labels row onward, the local update callbacks
                                // are `StateUpdateAction` objects with ids 25 to 29 instead of
                                // `StateSetter`. They are still cached with `false`, so each is
                                // built once per position.
                                ToggleEventDispatcher(viewModel, settingsState, 1)
                            },
                            onClick = composer.cache(false) { StateUpdateAction(updateState, 25) },
                            composer = composer,
                            changed = 24576,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-115477152)
                        composer.endReplaceableGroup()
                    }
                    if (settingsState.value.layout != HomeLayout.MODERN) {
                        composer.startReplaceableGroup(-115386043)
                        LayoutRenderer.toggleItem(
                            title = StringResources.stringResource(composer, R.string.layout_addon_name),
                            subtitle = StringResources.stringResource(
                                composer,
                                R.string.layout_addon_name_sub,
                            ),
                            checked = settingsState.value.addonName,
                            onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                                // This dispatcher uses id 2 and appears only outside the `MODERN`
                                // layout, like the poster-labels row above it.
                                ToggleEventDispatcher(viewModel, settingsState, 2)
                            },
                            onClick = composer.cache(false) { StateUpdateAction(updateState, 26) },
                            composer = composer,
                            changed = 24576,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-114714304)
                        composer.endReplaceableGroup()
                    }
                    LayoutRenderer.toggleItem(
                        title = StringResources.stringResource(composer, R.string.layout_catalog_type),
                        subtitle = StringResources.stringResource(composer, R.string.layout_catalog_type_sub),
                        checked = settingsState.value.catalogType,
                        onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                            // The dispatcher ids in section 2 run 0 through 9 across the ten
                            // toggles. For example, `catalogType` uses 3 and the `blurCwNextUp`
                            // row at the end uses 5.
                            ToggleEventDispatcher(viewModel, settingsState, 3)
                        },
                        onClick = composer.cache(false) { StateUpdateAction(updateState, 27) },
                        composer = composer,
                        changed = 24576,
                    )
                    LayoutRenderer.toggleItem(
                        title = StringResources.stringResource(composer, R.string.layout_hide_unreleased),
                        subtitle = StringResources.stringResource(
                            composer,
                            R.string.layout_hide_unreleased_sub,
                        ),
                        checked = settingsState.value.hideUnreleased,
                        onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                            ToggleEventDispatcher(viewModel, settingsState, 4)
                        },
                        onClick = composer.cache(false) { StateUpdateAction(updateState, 28) },
                        composer = composer,
                        changed = 24576,
                    )
                    LayoutRenderer.toggleItem(
                        title = StringResources.stringResource(composer, R.string.layout_blur_cw_next_up),
                        subtitle = StringResources.stringResource(
                            composer,
                            R.string.layout_blur_cw_next_up_sub,
                        ),
                        checked = settingsState.value.blurCwNextUp,
                        onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                            ToggleEventDispatcher(viewModel, settingsState, 5)
                        },
                        onClick = composer.cache(false) { StateUpdateAction(updateState, 29) },
                        composer = composer,
                        changed = 24576,
                    )
                } else {
                    // This skip covers every row of section 2, including whichever branch of each
                    // replaceable group was emitted last.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The else branch handles every `section` value other than 0, 1 and 2, and shows
                // the expand-poster and trailer rows.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // `modern`, `modernFocusedOn` and `showExpandControls` are derived once per
                    // pass from the current state, and every condition below uses them.
                    val modern = settingsState.value.layout == HomeLayout.MODERN
                    // `modernFocusedOn` is true only when the layout is `MODERN` and
                    // `focusedTrailer` is set. In that mode, the expand-poster toggle and its
                    // delay stepper are both hidden.
                    val modernFocusedOn = (modern && settingsState.value.focusedTrailer)
                    // Worked cases: `MODERN` with `focusedTrailer` true gives `modernFocusedOn`
                    // true and `showExpandControls` true, even if `expandPoster` is false. Any
                    // non-`MODERN` layout with `expandPoster` false makes both false, which leaves
                    // only the expand-poster toggle visible.
                    val showExpandControls = (settingsState.value.expandPoster || modernFocusedOn)
                    if (!modernFocusedOn) {
                        composer.startReplaceableGroup(876942482)
                        LayoutRenderer.toggleItem(
                            title = StringResources.stringResource(composer, R.string.layout_expand_poster),
                            subtitle = StringResources.stringResource(
                                composer,
                                R.string.layout_expand_poster_sub,
                            ),
                            checked = settingsState.value.expandPoster,
                            onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                                ToggleEventDispatcher(viewModel, settingsState, 16)
                            },
                            onClick = composer.cache(false) { StateSetter(updateState, 11) },
                            composer = composer,
                            changed = 24576,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(877728580)
                        composer.endReplaceableGroup()
                    }
                    // The delay stepper requires the expand-poster toggle to be both visible and
                    // on, so it never appears without that toggle.
                    if (!modernFocusedOn && settingsState.value.expandPoster) {
                        composer.startReplaceableGroup(877875210)
                        // The stepper is bounded from 0 to 10 with a step of 1. The suffix is
                        // built from the same `expandDelay`, so a value of 3 is shown as "3s".
                        LayoutRenderer.delayStepper(
                            itemState = SettingsRowDefaults.defaults(),
                            title = StringResources.stringResource(composer, R.string.layout_expand_delay),
                            subtitleA = StringResources.stringResource(
                                composer,
                                R.string.layout_expand_delay_sub,
                            ),
                            value = settingsState.value.expandDelay,
                            suffix = "${settingsState.value.expandDelay}s",
                            min = 0,
                            max = 10,
                            step = 1,
                            onChangeA = composer.cache(composer.changedInstance(viewModel)) {
                                // Value changes are routed through `viewModel` with
                                // `SelectionCallback` id 2. The second callback is a `StateSetter`
                                // on `updateState` with id 12.
                                SelectionCallback(viewModel, 2)
                            },
                            onChangeB = composer.cache(false) { StateSetter(updateState, 12) },
                            resetValue = false,
                            composer = composer,
                            changed = 807100416,
                            defaultMask = 1024,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(878813828)
                        composer.endReplaceableGroup()
                    }
                    // The autoplay toggle appears whenever the expand controls are on. Its title
                    // and subtitle switch between the trailer wording for `MODERN` and the
                    // expanded-poster wording for other layouts.
                    if (showExpandControls) {
                        composer.startReplaceableGroup(878894955)
                        LayoutRenderer.toggleItem(
                            title = if (modern) {
                                // Each string choice is wrapped in its own replaceable group
                                // because `stringResource` takes the composer and records into it.
                                // The separate keys keep the `MODERN` and non-`MODERN` lookups in
                                // distinct groups when `modern` flips.
                                composer.startReplaceableGroup(878953204)
                                val text = StringResources.stringResource(composer, R.string.layout_autoplay_trailer)
                                composer.endReplaceableGroup()
                                text
                            } else {
                                composer.startReplaceableGroup(879070539)
                                val text = StringResources.stringResource(
                                    composer,
                                    R.string.layout_autoplay_trailer_expanded,
                                )
                                composer.endReplaceableGroup()
                                text
                            },
                            subtitle = if (modern) {
                                // The subtitle uses a second pair of keys, distinct from the
                                // title's, so the title and subtitle groups never share a key.
                                composer.startReplaceableGroup(879244976)
                                val text = StringResources.stringResource(
                                    composer,
                                    R.string.layout_autoplay_trailer_sub,
                                )
                                composer.endReplaceableGroup()
                                text
                            } else {
                                composer.startReplaceableGroup(879366279)
                                val text = StringResources.stringResource(
                                    composer,
                                    R.string.layout_autoplay_trailer_expanded_sub,
                                )
                                composer.endReplaceableGroup()
                                text
                            },
                            checked = settingsState.value.autoplayTrailer,
                            onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                                // The autoplay dispatcher uses id 17 and its setter uses id 13.
                                // Both are cached like every other toggle in this file.
                                ToggleEventDispatcher(viewModel, settingsState, 17)
                            },
                            onClick = composer.cache(false) { StateSetter(updateState, 13) },
                            composer = composer,
                            changed = 24576,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(880087556)
                        composer.endReplaceableGroup()
                    }
                    // The muted toggle needs both `showExpandControls` and `autoplayTrailer`. Its
                    // title is fixed, and only its subtitle depends on `modern`.
                    if (showExpandControls && settingsState.value.autoplayTrailer) {
                        composer.startReplaceableGroup(880208735)
                        LayoutRenderer.toggleItem(
                            title = StringResources.stringResource(composer, R.string.layout_trailer_muted),
                            subtitle = if (modern) {
                                // The subtitle chooses between the preview wording for `MODERN`
                                // and the expanded wording otherwise. Each choice is again keyed
                                // in its own group.
                                composer.startReplaceableGroup(880359147)
                                val text = StringResources.stringResource(
                                    composer,
                                    R.string.layout_trailer_muted_sub_preview,
                                )
                                composer.endReplaceableGroup()
                                text
                            } else {
                                composer.startReplaceableGroup(880485162)
                                val text = StringResources.stringResource(
                                    composer,
                                    R.string.layout_trailer_muted_sub_expanded,
                                )
                                composer.endReplaceableGroup()
                                text
                            },
                            checked = settingsState.value.trailerMuted,
                            onToggle = composer.cache(composer.changedInstance(viewModel) or composer.changed(settingsState)) {
                                ToggleEventDispatcher(viewModel, settingsState, 18)
                            },
                            onClick = composer.cache(false) { StateSetter(updateState, 14) },
                            composer = composer,
                            changed = 24576,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(881197604)
                        composer.endReplaceableGroup()
                    }
                    // The trailer target picker is shown only for the `MODERN` layout with
                    // autoplay on. For example, `MODERN` with `focusedTrailer` and
                    // `autoplayTrailer` both true shows the autoplay toggle, the muted toggle and
                    // this picker. The same settings on another layout with `expandPoster` true
                    // show the expand toggle, the delay stepper, the autoplay toggle and the muted
                    // toggle, but no picker.
                    if (modern && showExpandControls && settingsState.value.autoplayTrailer) {
                        composer.startReplaceableGroup(881410171)
                        LayoutRenderer.trailerTargetPicker(
                            selected = settingsState.value.trailerTarget,
                            onSelect = composer.cache(composer.changedInstance(viewModel)) {
                                // The selection goes through `viewModel` with `SelectionCallback`
                                // id 3. The `onDone` callback is a `StateSetter` on `updateState`
                                // with id 15.
                                SelectionCallback(viewModel, 3)
                            },
                            onDone = composer.cache(false) { StateSetter(updateState, 15) },
                            composer = composer,
                            changed = 384,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // This placeholder keeps the trailing group present when the picker is
                        // hidden, so the group structure matches in both states.
                        composer.startReplaceableGroup(881972356)
                        composer.endReplaceableGroup()
                    }
                } else {
                    // The final skip keeps all the expand and trailer rows from the previous pass
                    // when the composer reports no change.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
