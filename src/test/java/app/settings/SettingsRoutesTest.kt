package app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.click
import app.layOut
import app.screenTexts
import app.settle
import app.endSession
import app.started
import app.type
import app.screenshot
import androidx.core.view.WindowCompat
import app.semanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import app.textStyle
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import config.SettingsStore
import settings.FontOption
import org.robolectric.annotation.GraphicsMode
import chat.stoat.activities.MainActivity
import config.FeatureFlags
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import androidx.activity.ComponentActivity
import app.model.schema.SpecialEmbedSettings
import app.ui.media.ComposeRoots
import android.content.ClipData
import android.content.ClipboardManager
import java.security.Permission
import java.util.Locale
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import org.junit.Assert.assertThrows
import server.ChatServer

/** The "You" tab and the settings it opens, from a restored session on the tabbed home. */
// A tall screen, so that the list below the profile is laid out whole.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsRoutesTest {
    private val server = ChatServer().start()
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val token = server.signUp("alice")
    private val alice = server.userId(token)

    @After
    fun stop() {
        FeatureFlags.mainScreen.enabled = false
        SettingsStore.themeMode.value = ThemeMode.Default
        SettingsStore.font.value = FontOption.Default
        SettingsStore.theme.value = "System"
        SettingsStore.colours.clear()
        SettingsStore.embeds.value = SpecialEmbedSettings()
        endSession()
        server.stop()
    }

    // The "You" tab: the user's profile, Manage and LambdaDispatcher 12's list; Settings opens the settings list, whose
    // "Name and status" shows the user's (ScreenLambda 14) and Changelog the app's version
    @Test
    fun youTabListsTheSettingsEntries() {
        val activity = server.youTab(token)
        assertTrue(activity.screenTexts().toString(), activity.screenTexts().containsAll(listOf("alice", "Manage", "Settings", "Share profile", "Changelog", "Send feedback")))
        activity.open("Settings", "Theme")
        assertEquals(listOf("Settings", "Profile", "Profile text", "Name and status", "Theme", "Colours", "Embeds", "Typing", "Account", "Changelog", "Markdown preview", "Notifications",
            "Toggles", "Account and date", "Coming soon", "Cache", "Push notifications"), activity.screenTexts())
        activity.open("Name and status", "alice")
        assertEquals("alice", activity.screenTexts().first())
        // The changelog shows the app's version, the build's (the manifest aapt.sh writes)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle { activity.layOut(); "Theme" in activity.screenTexts() }
        activity.open("Changelog", "1")
        assertEquals("1", activity.packageManager.getPackageInfo(activity.packageName, 0).versionName)
    }

    // The mode and font picked on the theme screen apply to the root theme (appTheme): Amoled draws on black; the status
    // bar is transparent, its icons dark on the light theme and light on Amoled (ViewActionFunction 1)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedThemeAppliesToTheRoot() {
        val activity = server.youTab(token)
        val bar = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        assertEquals(listOf(0, true), listOf(activity.window.statusBarColor, bar.isAppearanceLightStatusBars))
        activity.open("Settings", "Theme")
        activity.open("Theme", "Amoled")
        activity.click("Amoled")
        activity.click("GoogleSansFlex")
        settle { activity.layOut(); activity.textStyle("Amoled").fontFamily == ThemeDefaults.labelStyles.typography.bodyLarge.fontFamily }
        val shot = activity.screenshot()
        assertEquals(Color.Black.toArgb(), shot.getPixel(shot.width / 2, shot.height - 10))
        assertFalse(bar.isAppearanceLightStatusBars)
        assertEquals(ThemeDefaults.labelStyles.typography.bodyLarge.fontFamily, activity.textStyle("Amoled").fontFamily)
    }

    // The "You" tab opened before the session restore ends (the server is not up yet) shows the user once it has ended
    @Test
    fun youTabOpenedBeforeTheRestoreEndsShowsTheUser() {
        server.stop()
        val activity = server.home(token)
        activity.click("You")
        settle(1) { false }
        server.start()
        settle { activity.layOut(); "Manage" in activity.screenTexts() }
        assertTrue(activity.screenTexts().toString(), activity.screenTexts().containsAll(listOf("alice", "Manage")))
    }

    // The user's row opens the account sheet; its go-ahead signs out (ActionLambda2 24) to the greeting, for good
    @Test
    fun accountSheetSignsOutForGood() {
        val activity = server.youTab(token)
        activity.open("alice", "Continue")
        activity.click("Continue")
        settle { activity.layOut(); "Welcome. Sign in to chat." in activity.screenTexts() && AppDispatchers.token == null }
        assertEquals(listOf("Welcome. Sign in to chat.", "Log in", "Sign up"), activity.screenTexts())
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { "Log in" in restarted.screenTexts() }
        assertEquals("login/greeting", restarted.splashViewModel().tokenFlow.value)
    }

    // The account settings: Restart starts the app afresh (ScreenLambda 10), a language applies to the app (13, 12)
    @Test
    fun accountSettingsRestartAndPickTheLanguage() {
        val activity = server.youTab(token)
        activity.open("Settings", "Account")
        activity.open("Account", "Restart")
        // The restart ends the process after asking for the start; the test's JVM stays.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { activity.click("Restart") }
        } finally {
            System.setSecurityManager(null)
        }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        activity.click(Locale.FRANCE.getDisplayName(Locale.FRANCE))
        assertEquals("fr-FR", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    // A colour typed in the editor's Hex tab (SetTabStateAction 2) is saved (ScopeLaunchAction 0) and reaches the root theme;
    // Copy and Paste move colour codes through the clipboard (LaunchDialogAction 1, 0); Reset takes the saved one back
    // The Sliders tab draws each channel's track as its gradient (LambdaDispatcher 20): red runs up to full by its end
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedColourIsSavedAndReachesTheRootTheme() {
        val activity = server.youTab(token)
        activity.open("Settings", "Colours")
        activity.open("Colours", "primary")
        activity.typeHex("#336699", "primary")
        activity.click("Sliders")
        fun sliders() = activity.window.decorView.semanticsNodes(false).filter { SemanticsProperties.ProgressBarRangeInfo in it.config }
        settle { activity.layOut(); sliders().size == 4 }
        val red = sliders()[1].boundsInWindow
        val end = activity.screenshot().getPixel(red.right.toInt() - 30, red.center.y.toInt())
        assertEquals(listOf(true, 0x66, 0x99), listOf(android.graphics.Color.red(end) > 0xC0, android.graphics.Color.green(end), android.graphics.Color.blue(end)))
        activity.open("Save", "Copy")
        assertEquals(0xFF336699.toInt(), SettingsStore.colours["primary"])
        assertEquals(Color(0xFF336699), activity.textStyle("Copy").color)
        activity.click("Copy")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        settle { clipboard.primaryClip != null }
        assertEquals("primary #FF336699", clipboard.primaryClip!!.getItemAt(0).text)
        clipboard.setPrimaryClip(ClipData.newPlainText("colours", "secondary #FF00FF00"))
        activity.click("Paste")
        settle { "secondary" in SettingsStore.colours }
        assertEquals(0xFF00FF00.toInt(), SettingsStore.colours["secondary"])
        activity.typeHex("#112233", "primary")
        activity.open("Reset", "#336699")
        assertEquals(listOf("primary", "primary", "#336699"), activity.screenTexts().take(3))
    }

    // The embed settings (EmbedSettingsContent): a switched embed is saved into SpecialEmbedSettings; going back with a
    // change unsaved asks first, and Leave drops it
    @Test
    fun embedChangeIsSavedAndLeavingUnsavedAsks() {
        val activity = server.youTab(token) as ComponentActivity
        activity.open("Settings", "Embeds")
        activity.open("Embeds", "Show embeds")
        activity.click("Show embeds")
        activity.click("Save")
        assertEquals(SpecialEmbedSettings(false, false), SettingsStore.embeds.value)
        settle { activity.layOut(); true }
        activity.click("Show embeds")
        settle { activity.layOut(); true }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { "Unsaved changes" in ComposeRoots.texts() }
        ComposeRoots.click("Leave")
        settle { activity.layOut(); "Theme" in activity.screenTexts() }
        assertTrue("Theme" in activity.screenTexts())
        assertEquals(SpecialEmbedSettings(false, false), SettingsStore.embeds.value)
    }

    // Profile text saved from the settings (DispatchingAction 3, ProfileLoadTask) is held by the server
    @Test
    fun profileTextIsSavedOnTheServer() {
        val activity = server.youTab(token)
        activity.open("Settings", "Profile text")
        activity.open("Profile text", "Save")
        activity.type("About me")
        activity.click("Save")
        // Saved, it goes back to the settings list.
        settle { activity.layOut(); "Theme" in activity.screenTexts() }
        assertEquals("About me", server.users.getValue(alice)["profile"]?.jsonObject?.get("text")?.jsonPrimitive?.content)
    }

    // A picked avatar and background are uploaded (AvatarUploadTask, BackgroundUploadTask) and saved on the user
    @Test
    fun pickedAvatarAndBackgroundAreUploadedAndSaved() {
        val activity = server.youTab(token)
        activity.open("Settings", "Profile")
        activity.open("Profile", "Change avatar")
        for ((button, folder) in listOf("Change avatar" to "avatars", "Change background" to "backgrounds")) {
            activity.click(button)
            val picture = File(app.cacheDir, "$folder.png").apply { writeText(folder) }
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            val saved = { server.users.getValue(alice).let { if (folder == "avatars") it else it["profile"]?.jsonObject }?.get(folder.dropLast(1))?.jsonObject?.get("id") }
            settle { saved() != null }
            assertEquals(folder, server.files.getValue("$folder/${saved()!!.jsonPrimitive.content}").decodeToString())
        }
    }
}

/** MainActivity on "main" for [token]'s user, on the "You" tab. */
fun ChatServer.youTab(token: String): Activity = home(token).apply {
    settle { AppDispatchers.users[userId(token)] != null }
    open("You", "Manage")
}

/** MainActivity on "main" for [token]'s user, once it shows the home's tabs. */
private fun ChatServer.home(token: String): Activity {
    AppDispatchers.baseUrl = url
    AppDispatchers.filesUrl = filesUrl
    FeatureFlags.mainScreen.enabled = true
    runBlocking { (RuntimeEnvironment.getApplication() as ChatApplication).keyValueStore.putString("sessionToken", token) }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
    settle { activity.layOut(); "You" in activity.screenTexts() }
    return activity
}

/** Opens [role]'s colour editor and types [hex] into its Hex tab. */
private fun Activity.typeHex(hex: String, role: String) {
    open(role, "Hex")
    open("Hex", "Save")
    type(hex)
    settle { layOut(); hex in screenTexts() }
}

/** Clicks [entry], then waits for [shown]. */
fun Activity.open(entry: String, shown: String) {
    click(entry)
    settle { layOut(); shown in screenTexts() }
}
