package app.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.click
import app.clickInDialog
import app.fieldTexts
import app.layOut
import app.endSession
import app.started
import app.screenTexts
import app.semanticsNodes
import app.settle
import app.texts
import app.type
import app.typeFields
import chat.stoat.activities.MainActivity
import config.FeatureFlags
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.ChatServer

/** The message sheet from the channel screen: alice, in group G1 with bob, long presses a message of G1. */
@RunWith(RobolectricTestRunner::class)
class MessageSheetTest {
    private val server = ChatServer().start()
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val token = server.signUp("alice")

    @After
    fun stop() {
        endSession()
        server.stop()
    }

    private val custom = "01ARZ3NDEKTSV4RRFFQ69G5FAV"

    private fun content(id: String) = server.messages.getValue(id)["content"]!!.jsonPrimitive.content

    /** Opens G1 from the conversation list, where bob wrote M1 and alice M2, and long presses [text]'s message. */
    private fun longPress(text: String) = open(text).apply { press(text) }

    private fun open(text: String, reactions: List<String> = listOf("👍")): Activity {
        FeatureFlags.mainScreen.enabled = false
        AppDispatchers.baseUrl = server.url
        AppDispatchers.filesUrl = server.filesUrl
        val (alice, bob) = listOf(server.userId(token), server.userId(server.signUp("bob")))
        server.channels["G1"] = buildJsonObject {
            put("_id", "G1"); put("channel_type", "Group"); put("name", "G1"); put("recipients", JsonArray(listOf(alice, bob).map(::JsonPrimitive)))
        }
        for ((id, author, content) in listOf(Triple("M1", bob, "Lunch at one?"), Triple("M2", alice, "Se you"))) server.messages[id] = buildJsonObject {
            put("_id", id); put("channel", "G1"); put("author", author); put("content", content)
            put("reactions", JsonObject(if (id == "M1") reactions.associateWith { JsonArray(listOf(JsonPrimitive(bob))) } else emptyMap()))
        }
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        settle { activity.layOut(); "G1" in activity.screenTexts() }
        activity.click("G1")
        settle { activity.layOut(); text in activity.screenTexts() }
        return activity
    }

    private fun Activity.press(text: String) {
        window.decorView.semanticsNodes(merged = true).first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        settle { layOut(); "Reply" in screenTexts() }
    }

    private fun Activity.pick(action: String) {
        click(action)
        settle { layOut(); "Reply" !in screenTexts() }
    }

    private fun reacting(emoji: String) = server.messages.getValue("M1")["reactions"]!!.jsonObject[emoji]?.jsonArray?.map { it.jsonPrimitive.content }

    private fun Activity.tapUntil(text: String, shown: String) {
        click(text)
        settle { layOut(); shown in screenTexts() }
    }

    // A tap on bob's reaction chip adds alice's reaction, a second tap takes it away; React in the sheet adds the picked emoji.
    // A custom emoji's chip is its image, fetched from the file server, and the count
    @Test
    fun reactionChipsAndReactAddAndRemoveTheUsersReaction() {
        val activity = open("👍 1", listOf("👍", custom))
        settle { server.received.any { it.path == "/files/emojis/$custom" } }
        assertEquals(listOf("👍 1", "1"), activity.screenTexts().filter { it.endsWith(" 1") || it == "1" })
        val (alice, bob) = listOf(server.userId(token), reacting("👍")!!.single())
        activity.tapUntil("👍 1", "👍 2")
        assertEquals(listOf(bob, alice), reacting("👍"))
        activity.tapUntil("👍 2", "👍 1")
        assertEquals(listOf(bob), reacting("👍"))
        activity.press("Lunch at one?")
        activity.pick("React")
        activity.tapUntil("😃", "😃 1")
        assertEquals(listOf(alice), reacting("😃"))
        assertEquals("[👍 1, 😃 1]", activity.screenTexts().filter { it.endsWith(" 1") }.toString())
        // A long press on a chip shows who reacted: a tab for each emoji over the names of the pressed one's users
        activity.window.decorView.semanticsNodes(merged = true).first { "👍 1" in it.texts() && it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        settle { activity.layOut(); activity.screenTexts().last() == "bob" }
        assertEquals(listOf("👍 1", "😃 1", "$custom 1", "bob"), activity.screenTexts().takeLast(4))
    }

    // Edit, offered on one's own message, puts its text in the composer (whose Close ends the edit and clears it);
    // sending edits it on the server
    @Test
    fun editSendsTheDraftAsTheMessagesNewText() {
        val activity = longPress("Se you")
        activity.pick("Edit")
        activity.click("Close")
        settle { activity.layOut(); "Editing" !in activity.screenTexts() }
        assertEquals(listOf("Se you"), activity.screenTexts().filter { it == "Se you" })
        activity.press("Se you")
        activity.pick("Edit")
        settle { activity.layOut(); "Se you" in activity.fieldTexts() }
        activity.type("See you")
        activity.click("Send")
        settle { content("M2") == "See you" }
        assertEquals(listOf("See you", "Lunch at one?"), listOf(content("M2"), content("M1")))
        assertEquals(2, server.messages.size)
    }

    // Reply shows the pressed message over the composer, whose Close drops it; the next message is sent as a reply to it,
    // mentioning its author as toggled (and remembered)
    @Test
    fun replySendsTheNextMessageAsAReply() {
        val activity = longPress("Lunch at one?")
        activity.pick("Reply")
        activity.click("Close")
        settle { activity.layOut(); "Replying to Lunch at one?" !in activity.screenTexts() }
        activity.press("Lunch at one?")
        activity.pick("Reply")
        activity.click("Mention off")
        settle { activity.layOut(); "Mention on" in activity.screenTexts() }
        activity.type("Yes")
        activity.click("Send")
        settle { activity.layOut(); server.messages.size == 3 && "Replying to Lunch at one?" !in activity.screenTexts() }
        assertEquals("""[{"id":"M1","mention":true}]""", server.messages.values.single { it["content"]?.jsonPrimitive?.content == "Yes" }["replies"].toString())
        assertEquals(true, runBlocking { app.keyValueStore.getBoolean("mentionOnReply") })
    }

    // Copy puts the message's text on the clipboard, copy message ID its id
    @Test
    fun copyAndCopyIdFillTheClipboard() {
        val activity = longPress("Lunch at one?")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(listOf("Reply", "React", "Copy", "Share", "Copy link", "Copy message ID", "Report"), activity.screenTexts().takeLast(7))
        activity.pick("Copy")
        assertEquals("Lunch at one?", clipboard.primaryClip!!.getItemAt(0).text)
        activity.press("Lunch at one?")
        activity.pick("Copy message ID")
        assertEquals("M1", clipboard.primaryClip!!.getItemAt(0).text)
    }

    // Report opens the message's report screen; after the dialog's go-ahead the server holds the picked reason with bob's name and the message
    @Test
    fun reportSendsTheReasonPickedWithTheAuthorAndTheMessage() {
        val activity = longPress("Lunch at one?")
        activity.pick("Report")
        settle { activity.layOut(); "Spam" in activity.screenTexts() && "Emoji" !in activity.screenTexts() }
        assertEquals("Conversation with G1", activity.screenTexts().firstOrNull { "G1" in it })
        activity.click("Spam")
        settle(1) { false }
        activity.click("Report")
        clickInDialog("Report")
        settle { activity.layOut(); server.reports.isNotEmpty() && activity.screenTexts().containsAll(listOf("Emoji", "Lunch at one?")) }
        assertEquals("""{"payload":{"recipientUsername":"bob","reason":"Spam"},"messageId":"M1"}""", JsonObject(server.reports.single() - "reporter").toString())
        // Send under "Report user" reports bob himself; the dialog's Close leaves the screen
        activity.press("Lunch at one?")
        activity.pick("Report")
        settle { activity.layOut(); "Report user" in activity.screenTexts() && "Emoji" !in activity.screenTexts() }
        activity.click("Send")
        clickInDialog("Close")
        settle { activity.layOut(); server.reports.size == 2 && "Emoji" in activity.screenTexts() }
        assertEquals("""{"recipientUsername":"bob","reason":"NoneSpecified"}""", server.reports.last()["payload"].toString())
        // Sent while the server can't be reached, it shows the refusal, whose OK leaves the screen open
        activity.press("Lunch at one?")
        activity.pick("Report")
        settle { activity.layOut(); "Report user" in activity.screenTexts() && "Emoji" !in activity.screenTexts() }
        server.stop()
        activity.click("Send")
        clickInDialog("OK")
        settle { activity.layOut(); ShadowDialog.getLatestDialog()?.isShowing != true }
        assertTrue("Report user" in activity.screenTexts())
    }

    // The composer's Emoji opens the emoji picker, whose search shows its results above every emoji and Clear takes them
    // away; the picked emoji goes into the draft after what was typed
    @Test
    fun emojiPickedInTheComposerGoesIntoTheDraft() {
        val activity = open("Lunch at one?")
        activity.type("Hi ")
        activity.tapUntil("Emoji", "😃")
        activity.typeFields("waving")
        settle { activity.layOut(); "Search results" in activity.screenTexts() }
        assertEquals(listOf("Search results", "👋"), activity.screenTexts().dropWhile { it != "Search results" }.take(2))
        activity.click("Clear")
        settle { activity.layOut(); "Search results" !in activity.screenTexts() }
        activity.click("😃")
        settle { activity.layOut(); "Hi 😃" in activity.fieldTexts() }
        activity.click("Send")
        settle { server.messages.size == 3 }
        assertEquals(setOf("Lunch at one?", "Se you", "Hi 😃"), server.messages.keys.map(::content).toSet())
    }
}
