/*
 * Applies a value produced by the UI to SessionViewModel2 state, and the variant decides how. 0
 * replaces the input text, 1 flips the selection of an attachment, and any other variant appends a
 * phrase, so "hello" plus "world" becomes "hello world".
 */
package app.ui

import app.model.attachment.PendingAttachment

class ComposerInputAction(
    private val viewModel: SessionViewModel2,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                viewModel.inputText = value as String
            }
            1 -> {
                // If no attachment has the same id, nothing happens. A match is replaced in the
                // list by a copy with the opposite selected flag.
                val attachment = value as PendingAttachment
                val attachments = viewModel.attachmentList
                val index = attachments.indexOfFirst { it.id == attachment.id }
                if (index != -1) {
                    val current = attachments[index]
                    attachments[index] = current.copy(selected = !current.selected)
                }
            }
            else -> {
                // Append the new phrase to the current text, separated by a space.
                viewModel.inputText = viewModel.inputText + " " + (value as String)
            }
        }
    }
}
