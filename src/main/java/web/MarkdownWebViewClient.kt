package web

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.webkit.WebViewAssetLoader
import helpers.ContextUtils

/**
 * Serves the markdown page and its assets through [loader]; links to other hosts open outside
 * the view. Once the page is loaded its text and link colours follow [colors].
 */
class MarkdownWebViewClient(
    val loader: WebViewAssetLoader,
    val context: Context,
    val colors: ColorScheme,
    val kind: Int,
) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        loader.shouldInterceptRequest(request.url)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (request.url.host == "web.example") return false
        ContextUtils.openUrl(context, request.url.toString())
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        val text = String.format("#%06X", colors.onSurface.toArgb() and 0xFFFFFF)
        val link = String.format("#%06X", colors.primary.toArgb() and 0xFFFFFF)
        view.evaluateJavascript(
            "document.documentElement.style.setProperty('--text', '$text');" +
                "document.documentElement.style.setProperty('--link', '$link');",
            null,
        )
    }
}
