/*
 * Passes activity results to onUri one Uri at a time: kinds 0 and 1 expect a List<Uri>, other
 * kinds a single Uri, and the second argument is always null.
 */
package app.chat

import android.net.Uri

class UriListCallback(val kind: Int, val onUri:(uri: Any?, ignored: Nothing?)->Unit):(Any?)->Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                (result as List<Uri>).forEach { uri ->
                    onUri(uri,null)
                }
            }
            1 -> {
                (result as List<Uri>).forEach { uri ->
                    onUri(uri,null)
                }
            }
            else -> {
                // A null result throws here because the cast is to non-null Uri.
                onUri(result as Uri,null)
            }
        }
    }

}
