package web

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/** Chrome client of the markdown page: its console goes to the log. */
class MarkdownChromeClient(val kind: Int) : WebChromeClient() {
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        Log.d("MarkdownWebView", "${message.message()} (${message.sourceId()}:${message.lineNumber()})")
        return true
    }
}
