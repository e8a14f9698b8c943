// Stands in for R8's lambda d1_2: CoreTextField's onEditCommand (TextFieldDelegate.restartInput's), which applies
// the IME's edit commands to the processor and reports the new value to the session in the reference.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q0

import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import kotlin.jvm.internal.Ref

fun d1_2(
    processor: EditProcessor,
    onValueChange: (TextFieldValue) -> Unit,
    session: Ref.ObjectRef<TextInputSession>,
): (List<EditCommand>) -> Unit = { commands ->
    TextFieldDelegate.onEditCommand(commands, processor, onValueChange, session.element)
}
