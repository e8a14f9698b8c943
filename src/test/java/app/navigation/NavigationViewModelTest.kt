/*
 * Drives NavigationViewModel against seeded KeyValueStores. On start, a view model restores the
 * saved destination. It then writes each later destination, and each server's last channel, back
 * to the store. It also sets its early-access prompt state from stored flags. LastChannelResolver
 * picks a server's channel using the store and the shared channel maps in AppDispatchers.
 */
package app.navigation

import app.chat.store.AppDispatchers
import app.chat.store.ChannelEntry
import app.chat.store.ServerChannels
import app.model.schema.KeyValueStore
import app.settle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Seeds a fresh store under name with the given string pairs before any view model reads it.
     */
    private fun store(name: String, vararg strings: Pair<String, String>) = KeyValueStore(context, name).also { kv ->
        runBlocking { strings.forEach { (k, v) -> kv.putString(k, v) } }
    }

    /** A view model whose start-up work has finished (the notifications check is its last step). */
    private fun started(kv: KeyValueStore) = NavigationViewModel(context, kv).also {
        settle { kv.flag("spark/swipeToReply/dismissed") != null && kv.read("currentDestination") != null }
    }

    /** Runs [block] on the main thread, where the store hands its edits back to their callers. */
    private fun <T> main(block: suspend () -> T): T {
        // Holds the block's outcome, failure included, so the test thread can rethrow it once
        // settle sees it set.
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        settle { result != null }
        return result!!.getOrThrow()
    }

    private fun KeyValueStore.read(key: String) = main { getString(key) }

    private fun KeyValueStore.flag(key: String) = main { getBoolean(key) }

    @After
    fun clearStore() {
        // Both maps outlive the test instance, so entries left here would leak into the next test.
        AppDispatchers.channelSummaries.clear()
        AppDispatchers.channelIndex.clear()
    }

    @Test
    fun restoresTheSavedScreenAndSavesEachNewOne() {
        AppDispatchers.channelIndex["42"] = ChannelEntry("server1")
        val kv = store("nav1", "currentDestination" to "channel/42")
        val vm = started(kv)
        // The saved channel/42 comes back as ChannelDestination("42").
        assertEquals(ChannelDestination("42"), vm.getDestination())

        vm.navigate(FriendsDestination)
        settle { kv.read("currentDestination") == "friends" }
        assertEquals("friends", kv.read("currentDestination"))
        vm.navigate(ChannelDestination("42"))
        // Opening channel 42 also records it as server1's last channel, since channelIndex maps 42
        // to server1.
        settle { kv.read("lastChannel/server1") != null && kv.read("currentDestination") == "channel/42" }
        assertEquals("42", kv.read("lastChannel/server1"))
        assertEquals("channel/42", kv.read("currentDestination"))

        val home = store("nav1b", "currentDestination" to "home")
        // A stored home destination is read as the overview and then rewritten as overview.
        assertEquals(OverviewDestination, started(home).getDestination())
        settle { home.read("currentDestination") == "overview" }
        assertEquals("overview", home.read("currentDestination"))
    }

    @Test
    fun firstStartDismissesBothPromptsAndALaterStartShowsTheSwipeHint() {
        val first = store("nav2")
        val vm = started(first)
        // On a first start, the view model marks the swipe-to-reply prompt as dismissed and keeps
        // the early-access prompt hidden.
        assertEquals(true, first.flag("spark/swipeToReply/dismissed"))
        assertFalse(vm.showEarlyAccessPrompt.value)
        assertEquals("", vm.title.value)

        val later = store("nav2b")
        // Early access is marked dismissed before this view model starts, and that turns
        // showEarlyAccessPrompt on. This view model is not created through started, so the test
        // waits only for that flag.
        main { later.putBoolean("spark/earlyAccess/dismissed", true) }
        val vm2 = NavigationViewModel(context, later)
        settle { vm2.showEarlyAccessPrompt.value }
        assertTrue(vm2.showEarlyAccessPrompt.value)
        assertTrue(vm2.earlyAccessDismissed.value)
    }

    @Test
    fun opensAServersLastChannelOrItsFirstOrNone() {
        AppDispatchers.channelSummaries["server1"] = ServerChannels(listOf("c1", "c2"))
        AppDispatchers.channelIndex["c1"] = ChannelEntry("server1")
        AppDispatchers.channelIndex["c2"] = ChannelEntry("server1")
        val kv = store("nav3")
        val vm = started(kv)
        // With no saved last channel, the resolver opens the server's first channel, c1, and saves
        // it as the last one.
        main { LastChannelResolver(vm, "server1")() }
        assertEquals(ChannelDestination("c1"), vm.getDestination())
        settle { kv.read("lastChannel/server1") == "c1" }

        // A saved last channel, c2, wins over the first channel.
        main { kv.putString("lastChannel/server1", "c2") }
        main { LastChannelResolver(vm, "server1")() }
        assertEquals(ChannelDestination("c2"), vm.getDestination())

        // The only channel listed for server2 has no channelIndex entry, and the resolver ends at
        // a destination with no current channel.
        AppDispatchers.channelSummaries["server2"] = ServerChannels(listOf("gone"))
        main { LastChannelResolver(vm, "server2")() }
        assertEquals(NoCurrentChannelDestination("server2"), vm.getDestination())
    }
}
