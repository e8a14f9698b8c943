/*
 * A no-argument action whose kind selects the effect. Kind 0 requests focus when enabled. Kind 1
 * makes the status bar transparent and uses light status bar icons only when enabled is false. Any
 * other kind calls the stored function only when enabled is true and the tap gesture setting is
 * DoubleTap.
 */
package app.lambda

import android.app.Activity
import android.view.View
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import config.SettingsStore
import settings.TapGesture

class ViewActionFunction(val enabled: Boolean, val target: Any?, val kind: Int) : () -> Unit {

    /**
     * Builds kind 1, with defaultExpanded used as enabled.
     */
    constructor(view: View, defaultExpanded: Boolean) : this(defaultExpanded, view, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val controller = target as FocusRequester
                if (enabled) controller.requestFocus()
            }
            1 -> {
                val view = target as View
                // The view's context must be an Activity; otherwise the cast throws
                // ClassCastException.
                val window = (view.context as Activity).window
                val color = Color.Transparent.toArgb()
                window.statusBarColor = color
                val controller = ViewCompat.getWindowInsetsController(view)
                // A missing insets controller skips the icon change but keeps the transparent
                // color.
                if (controller != null) controller.isAppearanceLightStatusBars = !enabled
            }
            else -> {
                val onPin = target as Function0<*>
                if (enabled && SettingsStore.tapGesture.value as TapGesture == TapGesture.DoubleTap) onPin()
            }
        }
    }
}
