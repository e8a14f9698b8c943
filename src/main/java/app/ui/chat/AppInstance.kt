package app.ui.chat

import android.content.Context

/** The running application, for code that has no context of its own. */
object AppInstance {
    lateinit var application: Context

    fun get(): Context = application
}
