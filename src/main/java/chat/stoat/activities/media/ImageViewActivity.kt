/*
 * Reads the attachment its opener put in the intent, builds the attachment's download url, and
 * shows the remote image centred on a black full-screen box.
 */
package chat.stoat.activities.media

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.content.IntentCompat
import app.components.rememberRemoteImage
import app.model.schema.Attachment
import app.chat2.AttachmentDownloader

// The attachment opened by a viewer, under the extra its opener puts it in.
internal fun ComponentActivity.openedAttachment(): Attachment? =
    IntentCompat.getParcelableExtra(intent, "autumnResource", Attachment::class.java)

class ImageViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an attachment extra the activity finishes before composing anything.
        val attachment = openedAttachment() ?: return finish()
        // The url is built once in onCreate, outside composition, so every recomposition reuses
        // it.
        val url = AttachmentDownloader.attachmentUrl(attachment)
        setContent {
            // A file that can't be fetched or decoded leaves the screen empty.
            val image = rememberRemoteImage(url)
            Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
                // Nothing is drawn while the image is null; the file name serves as the image's
                // accessibility description.
                image?.let { Image(it, contentDescription = attachment.fileName, modifier = Modifier.fillMaxSize()) }
            }
        }
    }
}
