package app.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.chat.R
import app.chat.store.AppDispatchers
import app.lambda.PathUtils
import app.model.schema.ApiErrorBody
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The error the server answered, in a dialog whose OK runs [onDismiss]. */
fun showApiError(error: ApiErrorBody, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.ok)) } },
            title = { Text(stringResource(R.string.error_title)) },
            text = { Text(error.name ?: error.id) },
        )
    }

/**
 * The image at [url], drawn once loaded (nothing before, or when it can't be read). Files under the file server's
 * "autumn" root are fetched from the file server the app is set to ([AppDispatchers.filesUrl]).
 */
@Suppress("UNUSED_PARAMETER")
fun showRemoteImage(
    url: String, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, placeholder: Int, error: Int,
    crossfade: Boolean, composer: Composer, changed: Int, defaults: Int,
) = PathUtils.compose(composer, changed) {
    val source = url.substringAfter("/autumn/", "").takeIf { it.isNotEmpty() }?.let { AppDispatchers.filesUrl + "/" + it } ?: url
    rememberRemoteImage(source)?.let { Image(it, contentDescription, modifier ?: Modifier, contentScale = contentScale ?: ContentScale.Fit) }
}

/** The image at [url] once it is fetched and decoded; null before, or when it can't be. */
@Composable
fun rememberRemoteImage(url: String): ImageBitmap? = produceState<ImageBitmap?>(null, url) {
    value = withContext(Dispatchers.IO) {
        runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }?.asImageBitmap()
}.value
