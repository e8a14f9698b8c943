// R8's name for ui-text's TextInputService: a = its platformTextInputService and b = its _currentInputSession
// (both private to the library, read by reflection); b(value, imeOptions, onEditCommand, onImeActionPerformed) on a
// PlatformTextInputService = startInput.
@file:Suppress("DEPRECATION")

package G1

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import java.util.concurrent.atomic.AtomicReference

typealias A_2 = TextInputService

private fun TextInputService.field(name: String): Any? =
    TextInputService::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val TextInputService.a: PlatformTextInputService get() = field("platformTextInputService") as PlatformTextInputService

@Suppress("UNCHECKED_CAST")
val TextInputService.b: AtomicReference<TextInputSession?> get() = field("_currentInputSession") as AtomicReference<TextInputSession?>

fun PlatformTextInputService.b(
    value: TextFieldValue,
    imeOptions: ImeOptions,
    onEditCommand: (List<EditCommand>) -> Unit,
    onImeActionPerformed: (ImeAction) -> Unit,
) = startInput(value, imeOptions, onEditCommand, onImeActionPerformed)
