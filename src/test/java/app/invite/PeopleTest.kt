package app.invite

import android.content.ClipboardManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ChatApplication
import app.click
import app.layOut
import app.seedServer
import androidx.compose.ui.text.AnnotatedString
import app.screenTexts
import app.semanticsNodes
import app.settle
import app.texts
import app.type
import chat.stoat.activities.InviteActivity
import chat.stoat.activities.MainActivity
import config.FeatureFlags
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import server.ChatServer

/** Carol, friend of Bob (offline), asked by Dave, in group G1 with Bob; her stored session lands on the conversation list. */
@RunWith(RobolectricTestRunner::class)
class PeopleTest {
    private val server = ChatServer().start()
    private val token = server.signUp("carol")
    private val carol = server.userId(token)
    private val bob = server.userId(server.signUp("bob"))
    private val dave = server.userId(server.signUp("dave"))

    // The last route's pending frame would hold the next test's animations: it ends first.
    @After
    fun stop() { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); server.stop() }

    private fun start(vararg friends: String): MainActivity {
        app.chat.store.AppDispatchers.baseUrl = server.url
        FeatureFlags.mainScreen.enabled = false
        server.relationships[carol] = mapOf(bob to "Friend", dave to "Incoming") + friends.associateWith { "Friend" }
        server.channels["G1"] = group("G1", carol, bob)
        runBlocking { (RuntimeEnvironment.getApplication() as ChatApplication).keyValueStore.putString("sessionToken", token) }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { until(it, "G1") }
    }

    private fun group(id: String, vararg recipients: String) = buildJsonObject {
        put("_id", id); put("channel_type", "Group"); put("name", id); put("recipients", JsonArray(recipients.map(::JsonPrimitive)))
    }

    private fun until(activity: android.app.Activity, text: String) = settle { activity.layOut(); text in activity.screenTexts() }

    private fun message(channel: String, content: String) {
        server.messages[content] = buildJsonObject { put("_id", content); put("channel", channel); put("author", bob); put("content", content); put("reactions", JsonObject(emptyMap())) }
    }

    private fun open(activity: android.app.Activity, row: String, shows: String) {
        activity.click(row); until(activity, shows)
    }

    private fun dialog(): View? = ShadowDialog.getLatestDialog()?.window?.decorView
    private fun View?.texts() = this?.semanticsNodes(false).orEmpty().flatMap { it.texts() }
    private fun View.click(text: String) =
        semanticsNodes(true).first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

    // The Friends row opens the friends list: the contacts from the event stream under ContactSectionLambda's headers
    @Test
    fun friendsRowListsTheContactsUnderTheirHeaders() {
        val activity = start()
        activity.click("Friends")
        until(activity, "Blocked — 0")
        assertEquals(listOf("New group", "Online — 0", "Offline — 1", "bob", "Incoming requests — 1", "dave", "Outgoing requests — 0", "Blocked — 0", "Friends"), activity.screenTexts())
    }

    // Saved notes opens the user's saved-notes channel
    @Test
    fun savedNotesRowOpensTheSavedNotesChannel() {
        val notes = server.channels.values.single { it["user"]?.jsonPrimitive?.content == carol }["_id"]!!.jsonPrimitive.content
        message(notes, "Buy milk")
        val activity = start()
        settle { notes in app.chat.store.AppDispatchers.channels }
        open(activity, "Saved notes", "Buy milk")
    }

    // "New group" makes a group of the friends picked, under the name typed, and opens it
    @Test
    fun newGroupIsCreatedWithThePickedFriendsAndOpens() {
        val activity = start()
        activity.click("Friends")
        until(activity, "New group")
        activity.click("New group")
        until(activity, "Group name")
        activity.type("Lunch")
        activity.click("bob")
        activity.click("Confirm")
        until(activity, "Send")
        val made = server.channels.values.single { it["name"]?.jsonPrimitive?.content == "Lunch" }
        assertEquals(JsonArray(listOf(carol, bob).map(::JsonPrimitive)), made["recipients"])
        assertTrue("Lunch" in activity.screenTexts())
    }

    // Fifty others are over createChannel's member limit: the form shows its refusal and no group is made
    @Test
    fun newGroupOverTheMemberLimitIsRefused() {
        val activity = start(*Array(49) { server.userId(server.signUp("f$it")) })
        activity.click("Friends")
        until(activity, "New group")
        activity.click("New group")
        until(activity, "Group name")
        (listOf("bob") + List(49) { "f$it" }).forEach(activity::click)
        val channels = server.channels.size
        activity.click("Confirm")
        until(activity, "Too many members, maximum is 49")
        assertEquals(channels, server.channels.size)
    }

    // Leave, on a group's screen, takes the user out of the group (ChannelApi.removeRecipient) and back to the list without it
    @Test
    fun leavingAGroupDropsItFromTheList() {
        val activity = start()
        activity.click("G1")
        until(activity, "Leave")
        activity.click("Leave")
        settle { activity.layOut(); "G1" !in activity.screenTexts() && "Friends" in activity.screenTexts() }
        assertEquals(JsonArray(listOf(JsonPrimitive(bob))), server.channels.getValue("G1")["recipients"])
        assertTrue("G1" !in activity.screenTexts())
    }

    // A message's author shows under their nickname in the server (ComposableAction 2); a tap opens their sheet, with
    // the profile's sections (SectionBuilderFunction) from what the server holds
    @Test
    @Config(qualifiers = "h2000dp")
    fun authorTapOpensTheUserSheetWithTheProfile() {
        server.users[bob] = JsonObject(server.users.getValue(bob) + mapOf("profile" to buildJsonObject { put("text", "Grows tomatoes") },
            "created_at" to JsonPrimitive("2020-01-02T03:04:05Z"), "flags" to JsonPrimitive(2), "discriminator" to JsonPrimitive("0001"), "bot" to buildJsonObject { put("owner", carol) }))
        server.seedServer("S1", listOf(carol, bob), "c1" to "general")
        server.memberFields["S1/$bob"] = buildJsonObject { put("nickname", "Bobby"); put("roles", JsonArray(listOf(JsonPrimitive("R1")))); put("joined_at", "2021-01-02T03:04:05Z") }
        message("c1", "Lunch at one?")
        val activity = start()
        until(activity, "S1")
        open(activity, "S1", "Lunch at one?")
        activity.click("Bobby")
        settle { activity.layOut(); "Grows tomatoes" in dialog().texts() }
        val texts = dialog().texts()
        assertEquals(listOf("bob", "bob#0001", "Roles", "R1"), texts.take(4))
        assertTrue(texts.toString(), texts[4].startsWith("Joined ") && texts[5].startsWith("Account created "))
        assertEquals(listOf("Account flags: 2", "Bot owned by carol", "Grows tomatoes"), texts.subList(6, 9))
        assertTrue(texts.containsAll(listOf("Username", "Display name", "Presence", "User card", "Identity")))
    }

    // A friend's "Message @bob" opens the direct message the server opens for the pair; a message sent there reaches it
    @Test
    fun messageButtonOpensTheDirectMessage() {
        val activity = start()
        open(activity, "Friends", "bob")
        activity.click("bob")
        settle { activity.layOut(); "Message @bob" in dialog().texts() }
        dialog()!!.click("Message @bob")
        until(activity, "Send")
        activity.type("Hi bob")
        activity.click("Send")
        settle { server.messages.values.any { it["content"]?.jsonPrimitive?.content == "Hi bob" } }
        val dm = server.channels.values.single { it["channel_type"]?.jsonPrimitive?.content == "DirectMessage" }
        assertEquals(setOf(carol, bob), dm["recipients"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet())
        assertEquals(dm["_id"], server.messages.values.single { it["content"]?.jsonPrimitive?.content == "Hi bob" }["channel"])
    }

    // A user the server no longer knows: the profile's 404 raises LoadProfileCoroutine's not-found flag
    @Test
    fun authorTheServerNoLongerKnowsShowsNoSuchUser() {
        message("G1", "Lunch at one?")
        val activity = start()
        open(activity, "G1", "Lunch at one?")
        server.users.remove(bob)
        activity.click("bob")
        settle { activity.layOut(); "No such user" in dialog().texts() }
    }

    private fun View.fill(field: Int, text: String) =
        semanticsNodes(false).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    // An invite link given under "New server" goes to InviteActivity, which joins the group through the server and opens it;
    // a message's Report there opens its report screen
    @Test
    fun inviteLinkJoinsTheGroupAndOpensIt() {
        server.channels["G2"] = group("G2", bob)
        server.invites["abc"] = "G2"
        message("G2", "Welcome")
        val activity = start()
        activity.click("New server")
        settle { activity.layOut(); "Invite link" in dialog().texts() }
        dialog()!!.fill(1, "https://chat.example/invite/abc")
        dialog()!!.click("Join")
        val invite = Robolectric.buildActivity(InviteActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        settle { invite.layOut(); "Welcome" in invite.screenTexts() }
        assertEquals(JsonArray(listOf(bob, carol).map(::JsonPrimitive)), server.channels.getValue("G2")["recipients"])
        invite.window.decorView.semanticsNodes(true).first { "Welcome" in it.texts() && SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!()
        until(invite, "Report")
        open(invite, "Report", "Tell us what happened")
    }

    // A server row opens its last channel (LastChannelResolver: the first while none was opened); the server's name
    // there opens the drawer of its channels (SectionBuilderFunction 1), whose rows (ScreenLambda 1) open theirs
    @Test
    fun serverRowOpensItsLastChannel() {
        server.seedServer("S1", listOf(carol, bob), "c1" to "general", "c2" to "random")
        val activity = start()
        until(activity, "S1")
        activity.click("S1")
        until(activity, "general")
        activity.click("S1")
        until(activity, "#random")
        activity.click("#random")
        settle { activity.layOut(); "general" !in activity.screenTexts() }
        assertFalse("general" in activity.screenTexts())
        assertTrue(activity.screenTexts().toString(), activity.screenTexts().containsAll(listOf("S1", "random", "Send")))
    }

    // "New server" creates the server named in its sheet (CreateServerCoroutine); the stream adds its row
    @Test
    fun newServerSheetCreatesTheServer() {
        val activity = start()
        activity.click("New server")
        settle { activity.layOut(); "Server name" in dialog().texts() }
        // A name over 32 characters keeps Confirm off (TextLengthCheckCoroutine)
        dialog()!!.fill(0, "x".repeat(33))
        settle { activity.layOut(); confirmOff() }
        dialog()!!.fill(0, "Garden")
        settle { activity.layOut(); !confirmOff() }
        dialog()!!.click("Confirm")
        until(activity, "Garden")
        assertEquals(listOf(carol), server.serverMembers.getValue(server.servers.keys.single()).toList())
    }

    private fun confirmOff() = dialog()!!.semanticsNodes(true).first { "Confirm" in it.texts() }.config.contains(SemanticsProperties.Disabled)

    // "Join the community server" joins the built-in invite (ActionLambda2 14) and opens the server's channel
    @Test
    fun communityServerJoinOpensItsChannel() {
        server.seedServer("S2", listOf(bob), "c2" to "lounge")
        server.invites["01F92C5ZXBQWQ8KY7J8KY917NM"] = "c2"
        val activity = start()
        activity.click("New server")
        settle { activity.layOut(); "Join the community server" in dialog().texts() }
        dialog()!!.click("Join the community server")
        until(activity, "lounge")
        assertTrue(carol in server.serverMembers.getValue("S2"))
    }

    // An invite the server refuses shows "error" in the dialog
    @Test
    fun inviteDialogShowsTheServersRefusal() {
        val activity = start()
        activity.click("G1")
        until(activity, "Invite")
        val group = server.channels.remove("G1")!!
        activity.click("Invite")
        settle { "error" in dialog().texts() }
        server.channels["G1"] = group
        assertTrue(dialog().texts().toString(), "error" in dialog().texts())
    }

    // Invite shows the code the server made for the channel; "Copy link" copies the invite link and closes the dialog
    @Test
    fun inviteDialogShowsTheServersCodeAndCopiesTheLink() {
        val activity = start()
        activity.click("G1")
        until(activity, "Invite")
        activity.click("Invite")
        settle { activity.layOut(); server.invites.isNotEmpty() && server.invites.keys.single() in dialog().texts() }
        dialog()!!.click("Copy link")
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals("https://chat.example/invite/" + server.invites.keys.single(), clip.toString())
        settle { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
