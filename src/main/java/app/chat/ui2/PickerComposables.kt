/*
 * One object holds three fixed leading icons and a heading composable for pickers; the icon
 * lambdas are created once and shared by every caller.
 */
package app.chat.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The leading icons of a user's rows. */
internal object PickerComposables {
    /**
     * A null content description leaves the icon out of what accessibility services announce.
     */
    val firstItemIcon: @Composable () -> Unit = { Icon(Icons.Default.Person, null) }
    val secondItemIcon: @Composable () -> Unit = { Icon(Icons.Default.Face, null) }
    val thirdItemIcon: @Composable () -> Unit = { Icon(Icons.Default.AccountCircle, null) }

    /** A picker's section heading. */
    @JvmStatic
    @Composable
    fun show(label: String, modifier: Modifier) {
        // The caller supplies the modifier; no default is given here.
        Text(label, modifier, style = MaterialTheme.typography.titleSmall)
    }
}
