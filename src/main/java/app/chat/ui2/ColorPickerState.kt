/*
 * Composes the colour picker: a preview box, one button per ColorPickerTab, the chosen tab's
 * controls, then dismiss and confirm. All controls read and write the colour held in state.color
 * through BackgroundDrawer, so that state must hold a Color. The sliders edit alpha, red, green
 * and blue one at a time, the palette sets one of eight fixed colours, and the remaining tab
 * parses typed hex with parseColourCodes. PickerButton, PickerTextButton and PickerSwitch are the
 * small controls the picker is built from.
 */
package app.chat.ui2

import app.ui3.DispatchingAction
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.lambda.LambdaDispatcher
import app.ui.chat.ColorPickerState

/**
 * Eight opaque swatches (alpha FF); picking one replaces the whole colour, alpha included.
 */
private val paletteColours = listOf(
    Color(0xFFE53935), Color(0xFFFB8C00), Color(0xFFFDD835), Color(0xFF43A047),
    Color(0xFF1E88E5), Color(0xFF5E35B1), Color(0xFF8E24AA), Color(0xFF757575),
)

/** A titled colour picker: preview, tabs and the confirm/dismiss buttons. */
@Composable
fun ColorPickerWidget(
    state: ColorPickerState,
    title: String,
    confirmLabel: String,
    dismissLabel: String,
    onConfirm: (Int) -> Unit,
    onDismiss: (Int) -> Unit,
) {
    // Adds padding and a title around PickerContent; BackgroundDrawer.draw shows the same content
    // under its own title.
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        PickerContent(state, confirmLabel, dismissLabel, onConfirm, onDismiss)
    }
}

/** Preview of the colour, one button per tab, the tab's controls, then dismiss and confirm. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun PickerContent(
    state: ColorPickerState,
    confirmLabel: String,
    dismissLabel: String,
    onConfirm: (Int) -> Unit,
    onDismiss: (Int) -> Unit,
) {
    // Read on each recomposition, so every control below works from the current colour.
    val color = BackgroundDrawer.currentColor(state.color)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(Modifier.fillMaxWidth().height(48.dp).background(color))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each tab button is labelled with its enum name and selects the tab by ordinal.
            for (tab in ColorPickerTab.entries) PickerButton(tab.name) { SetTabStateAction(state.tab, tab.ordinal).invoke() }
        }
        // Any tab other than Sliders and Palette shows a hex field: the text is kept as typed and
        // passed as "hex <text>", so it forms the two-part line parseColourCodes accepts. "FF8800"
        // sets 0xFFFF8800; text that does not parse leaves the colour unchanged.
        when (state.tab.value) {
            ColorPickerTab.Sliders -> {
                // Index 0 is alpha, so Color(c[1], c[2], c[3], c[0]) below puts the values back in
                // red, green, blue, alpha order.
                val channels = listOf(color.alpha, color.red, color.green, color.blue)
                channels.forEachIndexed { i, value ->
                    // The track is the channel's gradient, from this colour with the channel at 0 to it at 1 (LambdaDispatcher 20)
                    val stops = listOf(0f, 1f).map { end -> channels.toMutableList().also { it[i] = end }.let { c -> Color(c[1], c[2], c[3], c[0]) } }
                    val scheme = MaterialTheme.colorScheme
                    // The slider's default 0..1 range matches Color's float channels, so a value
                    // goes straight into the colour.
                    Slider(value = value, onValueChange = { v ->
                        val c = channels.toMutableList().also { it[i] = v }
                        BackgroundDrawer.updateColor(Color(c[1], c[2], c[3], c[0]), state.color)
                    }, track = { slider -> Canvas(Modifier.fillMaxWidth().height(16.dp)) { LambdaDispatcher(stops, scheme, slider, 20).invoke(this) } })
                }
            }
            ColorPickerTab.Palette -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (swatch in paletteColours) {
                    Box(Modifier.size(32.dp).background(swatch).clickable { BackgroundDrawer.updateColor(swatch, state.color) })
                }
            }
            else -> TextField(
                value = state.hex.value,
                onValueChange = { text ->
                    state.hex.value = text
                    parseColourCodes("hex $text")["hex"]?.let { BackgroundDrawer.updateColor(Color(it), state.color) }
                },
                singleLine = true,
            )
        }
        // Dismiss comes before confirm, aligned to the end; both pass their callback and the
        // colour state to DispatchingAction.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            PickerTextButton(dismissLabel) { DispatchingAction(15, onDismiss, state.color)() }
            PickerTextButton(confirmLabel) { DispatchingAction(15, onConfirm, state.color)() }
        }
    }
}

/**
 * The button's label is passed to onClick.
 */
@Composable
fun PickerButton(label: String, onClick: (String) -> Unit) {
    FilledTonalButton(onClick = { onClick(label) }) { Text(label) }
}

/**
 * The same as PickerButton, with a text button.
 */
@Composable
fun PickerTextButton(label: String, onClick: (String) -> Unit) {
    TextButton(onClick = { onClick(label) }) { Text(label) }
}

/** A label with a switch; [checked] is read when drawn. */
@Composable
fun PickerSwitch(label: String, checked: () -> Boolean, onChange: (Boolean) -> Unit) {
    // The label takes the remaining width, so the switch sits at the end of the row.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked(), onCheckedChange = onChange)
    }
}
