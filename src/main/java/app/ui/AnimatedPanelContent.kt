/*
 * Renders an animated panel's content, chosen by the variant number: 0 shows a toggle button above
 * a half-height input column, and any other value shows the attachment panel. Every callback given
 * to the child composables is an action object bound to the view model, so button presses, picked
 * phrases and attachment toggles change SessionViewModel2 state through PanelModeAction and
 * ComposerInputAction.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.attachments.AttachmentPanel
import app.chat.PanelOpen
import app.chat2.PanelToggleButton
import app.input.PhraseInputPanel

class AnimatedPanelContent(
    private val viewModel: SessionViewModel2,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (variant) {
            0 -> {
                // Variant 1 of PanelModeAction always sets PanelClosed, so this button only closes
                // the panel. The boolean tells it whether the panel is open now.
                PanelToggleButton(
                    viewModel.panelMode == PanelOpen,
                    remember(viewModel) { PanelModeAction(viewModel, 1) },
                )
                Column(
                    Modifier.fillMaxWidth(1.0f).fillMaxHeight(
                            0.5f,
                        ).background(MaterialTheme.colorScheme.surfaceContainer, RectangleShape).padding(
                        4.dp,
                    ),
                ) {
                    // Variant 2 appends each picked phrase to the input text after a space. Keying
                    // remember on the view model keeps one callback instance across recompositions
                    // until the view model changes.
                    PhraseInputPanel(onResult = remember(viewModel) { ComposerInputAction(viewModel, 2) })
                }
            }
            else -> {
                AttachmentPanel(
                    attachments = viewModel.attachmentList,
                    isUploading = viewModel.isLoading.value,
                    uploadProgress = viewModel.uploadProgress.floatValue,
                    onUpload = remember { StaticCallback(12) },
                    onToggleSelect = remember(viewModel) { ComposerInputAction(viewModel, 1) },
                    false,
                )
            }
        }
    }
}
