/*
 * Shows one extended floating action button labelled by the string resource [label]; while
 * loading, its icon slot holds a spinner instead of the icon.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/** A labelled button with an icon; while [loading] a spinner takes the icon's place. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    loading: Boolean,
    label: Int,
    icon: ImageVector,
    colors: ButtonColors?,
    shape: Shape?,
    contentPadding: PaddingValues?,
    trailing: (@Composable () -> Unit)?,
) {
    // A null modifier becomes the empty Modifier. Of colors only the container colour is used, and
    // it falls back to the default button colours' container colour when colors is null.
    ExtendedFloatingActionButton(
        { Text(stringResource(label)) },
        { if (loading) CircularProgressIndicator() else Icon(icon, null) },
        onClick,
        modifier ?: Modifier,
        containerColor = colors?.containerColor ?: ButtonDefaults.buttonColors().containerColor,
    )
    // Trailing content is composed after the button, as its sibling in the caller's layout.
    trailing?.invoke()
}
