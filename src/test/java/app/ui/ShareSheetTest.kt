/*
 * Declares a ContentProvider that answers for one shared file. It also tests that the share
 * sheet's permission check turns away a user without a login. The test takes SessionViewModel2
 * from the application's viewModels map and runs CheckPermissionAction with a callback that
 * records the denial. It then checks the toast and that the session is never marked as checked.
 */
package app.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import app.ChatApplication
import app.chat.store.AppDispatchers
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Serves one shared file, as another app's provider would. */
class SharedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(projection).apply {
            // Each query returns one row. The display-name column gets the last path segment
            // prefixed with ../. Other columns get image/png for a .png path and null otherwise. A
            // null projection fails on the !!.
            addRow(projection!!.map { if (it == OpenableColumns.DISPLAY_NAME) "../" + uri.lastPathSegment else if (uri.path!!.endsWith(".png")) "image/png" else null })
        }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Each open rewrites files/shared with hello and returns a read-only descriptor, which is
        // recorded in opened.
        val file = File(context!!.filesDir, "shared").apply { writeText("hello") }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).also { opened += it }
    }
    companion object { val opened = mutableListOf<ParcelFileDescriptor>() }
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val viewModel = app.viewModels.getValue(SessionViewModel2::class.java).get() as SessionViewModel2

    @After
    fun tearDown() {
        // Clears the token so that a later test in the same process starts signed out.
        AppDispatchers.token = null
    }

    @Test
    fun withoutAStoredLoginTheSheetIsDismissed() = runBlocking {
        var denied = false
        CheckPermissionAction(viewModel, app, { denied = true }).invoke()
        assertTrue(denied)
        assertEquals("Sign in before sharing files", ShadowToast.getTextOfLatestToast())
        assertFalse(viewModel.sessionChecked.value)
    }
}
