package com.bumptech.glide

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's one-line label composable (kept under the package its caller names). */
object OneLineLabel {
    @JvmStatic
    @Composable
    fun Content(label: String, modifier: Modifier) {
        Text(label, modifier, maxLines = 1)
    }
}
