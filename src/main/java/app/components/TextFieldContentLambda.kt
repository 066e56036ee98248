/*
 * Shows a single-line URL input as the content of a surface whose content is called with scope,
 * composer and change flags. invoke reads only the composer and runs RepositoryUrlField through
 * invokeComposable, which passes change flags of 0, so the field never skips when the surface
 * calls it. The text belongs to the caller: the field shows url and reports each edit through
 * onValueChange without keeping it. editing is state shared with the caller: focus changes and the
 * Done action write it, and the cursor colour reads it.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import app.compose.invokeComposable
import app.plugin.UrlFieldContent
import app.theme.AppColors

/**
 * The content of the "add repository" card's field surface (ContentLambda id 1): the repository
 * URL field, in the compiled form of a surface's content (scope, composer, change flags).
 */
class TextFieldContentLambda(
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSubmit: Function0<*>,
    private val focusManager: FocusManager,
    private val url: String,
    private val onValueChange: Function1<*, *>,
    private val editing: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The cast of onValueChange to a String-taking function is unchecked; it holds only if the
     * caller's function accepts a String, and otherwise fails on the first edit rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The scope (p1) and the change flags (p3) are not read; a p2 that is not a Composer
        // throws ClassCastException.
        invokeComposable(p2 as Composer) {
            // onSubmit has an unknown result type, so it is wrapped in a lambda that calls it and
            // drops the result.
            RepositoryUrlField(
                focusRequester, keyboardController, { onSubmit.invoke() }, focusManager, url,
                onValueChange as (String) -> Any?, editing,
            )
        }
        // Composable content returns Unit to its caller whatever it drew.
        return Unit
    }
}

/**
 * Single-line URL input; the cursor is only drawn while the field is being edited, and the
 * placeholder comes from UrlFieldContent.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun RepositoryUrlField(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    onSubmit: () -> Unit,
    focusManager: FocusManager,
    value: String,
    onValueChange: (String) -> Any?,
    editing: MutableState<Any?>,
) {
    // The 12dp padding surrounds the field, and CenterStart keeps it at the start edge, centred
    // vertically.
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Focus is mirrored into editing, which sets the cursor colour. On Done the keyboard is
        // hidden, focus cleared and editing reset before onSubmit runs.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    editing.value = focusState.isFocused
                    // Gaining focus also asks for the soft keyboard; losing focus does not hide it
                    // here, only Done does. A null keyboardController skips both calls. The cursor
                    // test is editing.value == true, so any other value, such as null in a fresh
                    // state, leaves the cursor transparent.
                    if (focusState.isFocused) keyboardController?.show()
                },
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = AppColors.TextPrimary),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
                editing.value = false
                onSubmit()
            }),
            singleLine = true,
            cursorBrush = SolidColor(if (editing.value == true) AppColors.Accent else Color.Transparent),
            decorationBox = { innerTextField ->
                (UrlFieldContent(value, 0) as (Any?, Any?, Any?) -> Any?).invoke(innerTextField, currentComposer, 0)
            },
        )
    }
}
