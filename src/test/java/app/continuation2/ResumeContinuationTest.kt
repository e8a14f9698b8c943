/*
 * Checks that ChannelIndexLoader.load returns the loader block's value, or throws its exception,
 * after the block has suspended.
 */
package app.continuation2

import channels.ChannelIndex
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import loading.ChannelIndexLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ResumeContinuationTest {
    @Test
    fun resumingReentersTheLoadWithItsResult() = runBlocking {
        // delay(1) forces a real suspension, so the result reaches load only by resuming it.
        val loader = ChannelIndexLoader { delay(1); ChannelIndex(listOf("C1", "C2")) }
        assertEquals(listOf("C1", "C2"), loader.load()?.channelIds)
        val failing = ChannelIndexLoader { delay(1); throw IllegalStateException("offline") }
        assertEquals("offline", assertThrows(IllegalStateException::class.java) { runBlocking { failing.load() } }.message)
    }
}
