package app.chat

import android.net.Uri

class UriListCallback(val kind: Int, val onUri:(x: Any?, nothing: Nothing?)->Unit):(Any?)->Unit {

    /**
     * Kinds 0 and 1 expect a List<Uri>, any other kind a single Uri; onUri's second argument is
     * always null.
     */
    override fun invoke(nothing: Any?) {
        when (kind) {
            0 -> {
                (nothing as List<Uri>).forEach { uri ->
                    onUri(uri,null)
                }
            }
            1 -> {
                (nothing as List<Uri>).forEach { uri ->
                    onUri(uri,null)
                }
            }
            else -> {
                onUri(nothing as Uri,null)
            }
        }
    }

}
