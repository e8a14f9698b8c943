package discover

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import android.webkit.WebViewClient
import theme.ThemeVariables

/** The discover page in a web view, styled with [themeVariables]; [onLoaded] runs when the page has finished loading. */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class DiscoverWebView(
    context: Context,
    private val themeVariables: ThemeVariables,
    private val onLoaded: () -> Unit,
) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        setBackgroundColor(Color.TRANSPARENT)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                view.evaluateJavascript(themeVariables.styleScript(), null)
                onLoaded()
            }
        }
        loadUrl(pageUrl)
    }

    companion object {
        /** Where the discover page is served; a setting, so that runs and tests can point it elsewhere. */
        var pageUrl = "https://discover.chat.example/"
    }
}
