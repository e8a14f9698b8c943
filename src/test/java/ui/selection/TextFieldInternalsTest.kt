/*
 * Drives SelectionMenuLambda and SelectionSuspendLambda kinds against Compose foundation and
 * DataStore internals. Internal members are reached by suppressing visibility errors for the whole
 * file, and private fields by reflection. Each test builds the objects a kind needs by hand, with
 * no composition running. It then invokes the lambda with a scope, such as a
 * DisposableEffectScope, a ContextMenuScope or a DataStore ReadScope, and checks the state left
 * behind. Stub PlatformTextInputService, SaveableStateHolder and PrefetchScheduler objects record
 * or ignore calls so the effects can be observed directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package ui.selection

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchRequest
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.MenuItemsAvailability
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextFieldInternalsTest {
    @Test
    fun focusedFieldStartsAnInputSession() {
        // Collects each value that startInput receives through the TextInputService.
        val started = mutableListOf<TextFieldValue>()
        val platform = object : PlatformTextInputService {
            override fun startInput(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: (List<androidx.compose.ui.text.input.EditCommand>) -> Unit, onImeActionPerformed: (androidx.compose.ui.text.input.ImeAction) -> Unit) { started += value }
            override fun stopInput() {}
            override fun showSoftwareKeyboard() {}
            override fun hideSoftwareKeyboard() {}
            override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {}
        }
        val service = TextInputService(platform)
        val context = RuntimeEnvironment.getApplication()
        val delegate = TextDelegate(AnnotatedString("hi"), TextStyle.Default, density = androidx.compose.ui.unit.Density(1f), fontFamilyResolver = createFontFamilyResolver(context))
        // The recompose scope's invalidate does nothing, since no composition is running.
        val field = LegacyTextFieldState(delegate, object : RecomposeScope { override fun invalidate() {} }, null)
        // Set before invoking, so the field is focused when the effect runs.
        field.hasFocus = true
        // Kind 2 runs as a disposable effect body, and the dispose handle it returns is not used
        // here.
        SelectionMenuLambda(2, field, service, TextFieldValue("hi"), ImeOptions.Default)(DisposableEffectScope())
        assertEquals(listOf(TextFieldValue("hi")), started)
        // The session the service reports as current is the one stored on the field, and that
        // session is still open.
        assertSame(service.currentInputSession, field.inputSession)
        assertTrue(field.inputSession!!.isOpen)
    }

    @Test
    fun contextMenuGetsOneItemPerAvailableAction() {
        // A scope whose item callback ignores all six arguments; the items it receives are stored
        // in its composables list, which is read below.
        val scope = ContextMenuScope { _, _, _, _, _, _ -> }
        // Two of the five availability flags are true.
        val bits = mutableStateOf(MenuItemsAvailability(true, false, true, false, false))
        SelectionMenuLambda(3, bits, ContextMenuState(), { _: Any?, _: Any? -> }, TextFieldSelectionManager())(scope)
        val items = ContextMenuScope::class.java.getDeclaredField("composables").apply { isAccessible = true }.get(scope)
        // Reads the private composables list by reflection and expects one entry per true flag, so
        // 2.
        assertEquals(2, (items as SnapshotStateList<*>).size)
    }

    @Test
    fun prefetchHandlesAreProvidedWhileComposed() {
        val prefetch = LazyLayoutPrefetchState()
        val holder = object : SaveableStateHolder {
            @androidx.compose.runtime.Composable
            override fun SaveableStateProvider(key: Any, content: @androidx.compose.runtime.Composable () -> Unit) = content()
            override fun removeState(key: Any) {}
        }
        // Drops every prefetch request, so no item content is ever composed; the factory's content
        // lambda would throw if it were.
        val scheduler = object : PrefetchScheduler { override fun schedulePrefetch(prefetchRequest: PrefetchRequest) {} }
        // Kind 1 installs a handle provider on the prefetch state and returns the disposal result.
        val dispose = SelectionMenuLambda(1, prefetch, LazyLayoutItemContentFactory(holder) { error("no items") }, SubcomposeLayoutState(), scheduler)(DisposableEffectScope())
        assertTrue(prefetch.prefetchHandleProvider != null)
        (dispose as DisposableEffectResult).dispose()
        assertNull(prefetch.prefetchHandleProvider)
    }

    @Test
    fun dataStoreLambdasReadAndReleaseACollector() = runBlocking {
        // A read scope that always returns stored.
        val scope = object : ReadScope<String> {
            override suspend fun readData() = "stored"
            override fun close() {}
        }
        // Kind 2 returns the data read from the scope; true is passed as the second argument.
        assertEquals("stored", SelectionSuspendLambda(2).invoke(scope, true))
        // The file producer returns a temp file that has already been deleted, so the store starts
        // with no file.
        val store = androidx.datastore.core.DataStoreFactory.create(StringSerializer) { kotlin.io.path.createTempFile().toFile().apply { delete() } }
        // Kind 1 is invoked with an empty collector and an exception.
        SelectionSuspendLambda(1, store).invoke(kotlinx.coroutines.flow.FlowCollector<Any?> {}, IllegalStateException())
        val counter = DataStoreImpl::class.java.getDeclaredField("collectorCounter").apply { isAccessible = true }
        // Reads DataStoreImpl's private collectorCounter by reflection; after the call it is -1.
        assertEquals(-1, counter.getInt(store))
    }

    /**
     * Stores the string as its raw bytes, and both directions use UTF-8.
     */
    private object StringSerializer : androidx.datastore.core.Serializer<String> {
        /**
         * The value the store reports when there is no file yet.
         */
        override val defaultValue = ""
        override suspend fun readFrom(input: java.io.InputStream) = input.readBytes().decodeToString()
        override suspend fun writeTo(t: String, output: java.io.OutputStream) = output.write(t.toByteArray())
    }
}
