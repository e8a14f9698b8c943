package state

import android.webkit.WebView

/** What the discover page needs from the device: a web view to show it in. */
object Requirements {
    fun areMet(): Boolean = WebView.getCurrentWebViewPackage() != null
}
