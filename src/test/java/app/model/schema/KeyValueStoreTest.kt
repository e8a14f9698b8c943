/*
 * Writes a string through one KeyValueStore and stops that store's scope. It then reads and
 * removes the value through a second store opened on the same name.
 */
package app.model.schema

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {
    @Test
    fun aWrittenValueIsReadBackByANewStoreOnTheSameFileAndRemovedOnAwait() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val job = Job()
        val first = KeyValueStore(context, "kv-test", CoroutineScope(Dispatchers.IO + job))
        first.putString("sessionToken", "abc")
        // Cancelling and joining the first store's job ends its scope before the second store
        // opens. So abc can only be read from what the first store had already written to the
        // shared file.
        job.cancelAndJoin()

        val second = KeyValueStore(context, "kv-test")
        assertEquals("abc", second.get("sessionToken"))
        second.remove("sessionToken")
        // After remove, the key reads back as null.
        assertNull(second.get("sessionToken"))
    }
}
