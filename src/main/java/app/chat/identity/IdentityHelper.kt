/*
 * Builds a user's tag from the cached users and puts it on the clipboard or in a share chooser.
 * After each action it records a per-user flag in private preferences, which copied and shared
 * read back.
 */
package app.chat.identity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.chat.store.AppDispatchers

/** A user's identity tag ("username#discriminator"): copies and shares it, and remembers having done so. */
class IdentityHelper(private val context: Context) {
    private val prefs = context.getSharedPreferences("identity", Context.MODE_PRIVATE)

    /**
     * An uncached user yields "null#null", because string concatenation prints null.
     */
    fun tag(userId: String): String = AppDispatchers.users[userId].let { "" + it?.username + "#" + it?.discriminator }

    fun copied(userId: String) = prefs.getBoolean("copied:$userId", false)
    fun shared(userId: String) = prefs.getBoolean("shared:$userId", false)

    fun copy(userId: String) {
        // The !! throws if no clipboard service is available.
        context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("Identity", tag(userId)))
        prefs.edit().putBoolean("copied:$userId", true).apply()
    }

    fun share(userId: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, tag(userId))
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // apply() writes in the background, after the chooser has been started.
        prefs.edit().putBoolean("shared:$userId", true).apply()
    }
}
