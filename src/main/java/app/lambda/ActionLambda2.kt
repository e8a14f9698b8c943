/*
 * Packs many small UI and network callbacks into one no-argument function object. Each constructor
 * stores three captured values in firstArg, secondArg and thirdArg, and invoke branches on
 * caseIndex to cast them back and act on them. Most branches hand a task object to
 * CoroutineLauncher.launch with a captured scope. The others write Compose state, start
 * activities, copy text to the clipboard or filter a TLS certificate chain. Case 0 returns true,
 * cases 5 and 6 return the outcome of chain cleaning, and the rest return Unit. Nothing checks the
 * types at construction, so a caseIndex paired with the wrong values fails only when invoke runs.
 */
@file:OptIn(ExperimentalMaterial3Api::class, com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.lambda

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import app.account.ChannelAction
import app.account.DelayAction
import app.account.FirstStepAction
import app.account.LogoutAction
import app.account.LeaveGroupAction
import app.actions.CopyUserIdAction
import app.actions.ShareUsernameAction
import app.activity.ActivityLauncher
import app.channel.ChannelHolder
import app.channel.LoadChannelAction
import app.chat.ChatMessage
import app.chat.RegularMessage
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.entry.AddReactionAction
import app.invite.InviteAction
import app.list.ClearSelectionAction
import app.message.MarkReadAction
import app.message.UpdateStatusAction
import app.chat.model.User
import app.model.schema.ApiErrorBody
import app.model.schema.ChannelSummary
import app.model.schema.MessageBody
import androidx.navigation.NavController
import app.permission.PermissionState
import app.permission.launchRequest
import androidx.compose.ui.platform.ClipboardManager
import app.profile.ThemeViewModel
import app.report.OpenAction
import app.report.ReportAction
import app.report.RetryAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.screen.ScreenModel
import app.session.SessionHolder
import app.session.UriWrapper
import config.SettingsStore
import app.text.PendingStyle
import app.textfield.ServerHolder
import okhttp3.Address
import app.tls.ChannelFilter
import okhttp3.Handshake
import app.validation.ValidationResult
import chat.stoat.activities.InviteActivity
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.lifecycle.viewModelScope
import io.sentry.android.core.SentryLogcatAdapter
import java.security.cert.Certificate

/**
 * Action shared by several screens; [caseIndex] selects what runs and how the three captured
 * values are read.
 */
class ActionLambda2 : () -> Any? {
    /**
     * Cases 0 to 24 each have their own branch; any other value, including negatives and 25 or
     * more, falls into the final branch that launches ChannelAction.
     */
    @JvmField val caseIndex: Int
    /**
     * Holds the CoroutineScope in most branches, but branches 4, 5, 6, 7, 8, 9, 12, 13, 16, 17, 18
     * and 21 store something else here: a state, hostname, address, reference, launcher,
     * controller, theme number or callback.
     */
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?

    constructor(scope: CoroutineScope, second: Any?, third: Any?, caseIndex: Int) {
        // Arguments are stored in declaration order: scope to firstArg, second to secondArg, third
        // to thirdArg.
        this.caseIndex = caseIndex
        firstArg = scope
        secondArg = second
        thirdArg = third
    }

    constructor(scope: CoroutineScope, screenModel: ScreenModel, session: SessionHolder, inviteState: MutableState<Boolean>) {
        // Always selects branch 14, whatever the call site does.
        caseIndex = 14
        firstArg = scope
        secondArg = session
        thirdArg = inviteState
    }

    /**
     * Same slots as the first constructor, but callers pass the scope as the second argument.
     */
    constructor(second: Any?, scope: CoroutineScope, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        secondArg = second
        firstArg = scope
        thirdArg = third
    }

    constructor(second: Any?, third: Any?, first: Any?, caseIndex: Int) {
        // Here the third parameter fills firstArg, so callers pass the values in second, third,
        // first order.
        this.caseIndex = caseIndex
        secondArg = second
        thirdArg = third
        firstArg = first
    }

    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val currentState = secondArg as ModalSheetState
                val scope = firstArg as CoroutineScope
                val targetState = thirdArg as ModalSheetState
                // Asks the draggable state's own veto callback whether expanding is allowed. Only
                // on approval is ExpandSheetAction scheduled for targetState, yet the branch
                // returns true either way.
                if (currentState.anchoredDraggableState.confirmValueChange(SheetValue.Expanded) as Boolean) {
                    CoroutineLauncher.launch(scope, null, null, ExpandSheetAction(targetState), 3)
                }
                return true
            }
            1 -> {
                val cancelAction = secondArg as () -> Any?
                val scope = firstArg as CoroutineScope
                val visibleState = thirdArg as ListState
                // The cancel callback runs synchronously, before the selection-clearing task is
                // even scheduled.
                cancelAction.invoke()
                CoroutineLauncher.launch(scope, null, null, ClearSelectionAction(visibleState), 3)
                return Unit
            }
            2 -> {
                val scope = firstArg as CoroutineScope
                val clipboard = secondArg as ClipboardManager
                val user = thirdArg as User
                CoroutineLauncher.launch(scope, null, null, CopyUserIdAction(clipboard, user), 3)
                return Unit
            }
            3 -> {
                val scope = firstArg as CoroutineScope
                val user = secondArg as User
                val context = thirdArg as Context
                CoroutineLauncher.launch(scope, null, null, ShareUsernameAction(user, context), 3)
                return Unit
            }
            4 -> {
                val currentCallback = secondArg as (Int) -> Unit
                val rememberedDialogState = thirdArg as MutableState<Boolean>
                val dialogState: State<*> = firstArg as MutableState<*>
                // The dialog is closed before the callback runs, so the callback already sees it
                // dismissed.
                rememberedDialogState.value = false
                // The stored number is truncated toward zero through Float, so 3.7 becomes 3 and
                // -2.5 becomes -2.
                currentCallback.invoke((dialogState.value as Number).toFloat().toInt())
                return Unit
            }
            5 -> {
                val filter = secondArg as ChannelFilter
                var chain = thirdArg as List<*>
                val hostname = firstArg as String?
                val cleaner = filter.chainCleaner
                // With no cleaner, or a cleaner that returns null, the original chain is kept.
                // With a cleaner, a null hostname throws at the !! before cleaning starts.
                if (cleaner != null) {
                    val cleaned = cleaner.clean(chain as List<Certificate>, hostname!!)
                    if (cleaned != null) {
                        chain = cleaned
                    }
                }
                // Returns a new list in which each element is cast to X509Certificate. Any other
                // certificate type throws ClassCastException.
                return chain.map { it as X509Certificate }
            }
            6 -> {
                val filter = secondArg as ChannelFilter
                val handshake = thirdArg as Handshake
                val address = firstArg as Address
                // Unlike branch 5, a missing cleaner is not tolerated here: the !! throws
                // NullPointerException.
                val cleaner = filter.chainCleaner!!
                val peerCertificates = handshake.peerCertificates
                // The host comes from the address's url, not from a captured hostname.
                return cleaner.clean(peerCertificates, address.url.host)
            }
            7 -> {
                val isPermanentlyDenied = secondArg as Ref.BooleanRef
                val context = thirdArg as Context
                val permissionStateRef = firstArg as Ref.ObjectRef<*>
                // A permanent denial means the system dialog can no longer be shown, so the user
                // is sent to this app's details page in system settings instead.
                if (isPermanentlyDenied.element) {
                    val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    settingsIntent.data = Uri.parse("package:" + context.packageName)
                    // Needed because context may not be an Activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
                    // context.
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(settingsIntent)
                } else {
                    (permissionStateRef.element as PermissionState).launchRequest()
                }
                return Unit
            }
            8 -> {
                val currentState = secondArg as MutableState<Boolean>
                val messageContent = thirdArg as String?
                val launcher = firstArg as ActivityLauncher
                // The dialog is closed before the chooser opens.
                currentState.value = false
                val shareIntent = Intent("android.intent.action.SEND")
                shareIntent.type = "text/plain"
                shareIntent.putExtra("android.intent.extra.TEXT", messageContent)
                // A null chooser title lets the system pick its default heading. A null
                // messageContent still launches, with a null text extra.
                launcher.launch(Intent.createChooser(shareIntent, null)!!)
                return Unit
            }
            9 -> {
                // Copies the invite link; Android versions before 12 get a confirmation message.
                val clipboard = secondArg as ClipboardManager
                val context = thirdArg as Context
                val inviteCodeState: State<*> = firstArg as MutableState<*>
                val linkBuilder = StringBuilder(16)
                ArrayList<Any?>()
                val styles = ArrayList<PendingStyle>()
                ArrayList<Any?>()
                linkBuilder.append("https://link.example/")
                linkBuilder.append(inviteCodeState.value as String?)
                val link = linkBuilder.toString()
                val ranges = ArrayList<Any?>(styles.size)
                val size = styles.size
                for (i in 0 until size) {
                    ranges.add(styles[i].finish(linkBuilder.length))
                }
                // clipboard.setText takes an AnnotatedString, so the plain link is wrapped before
                // copying.
                val clipData = AnnotatedString(link, ranges as List<AnnotatedString.Range<SpanStyle>>)
                clipboard.setText(clipData)
                if (Build.VERSION.SDK_INT < 31) {
                    PathUtils.showMessage(context, 2131951805, context, 0)
                }
                return Unit
            }
            10 -> {
                val coroutineScope = firstArg as CoroutineScope
                val action = secondArg as () -> Any?
                val messageBody = thirdArg as MessageBody
                // The launch only schedules MarkReadAction. action runs right away, without
                // waiting for it.
                CoroutineLauncher.launch(coroutineScope, null, null, MarkReadAction(messageBody), 3)
                action.invoke()
                return Unit
            }
            11 -> {
                val coroutineScope = firstArg as CoroutineScope
                val callback = secondArg as () -> Any?
                val text = thirdArg as String?
                CoroutineLauncher.launch(coroutineScope, null, null, UpdateStatusAction(text), 3)
                // The same ordering applies: callback runs before UpdateStatusAction can complete.
                callback.invoke()
                return Unit
            }
            12 -> {
                val message = secondArg as ChatMessage
                val labelState = thirdArg as MutableState<String>
                val dialogState = firstArg as MutableState<Boolean>
                (message as RegularMessage).message.text?.let {
                    // The label is written before the dialog is opened, so the dialog's first
                    // display shows the new text.
                    labelState.value = it
                    dialogState.value = true
                }
                return Unit
            }
            13 -> {
                val context = secondArg as Context
                val photoUri = thirdArg as MutableState<Uri?>
                val launcher = firstArg as ActivityLauncher
                val resolver: ContentResolver = context.contentResolver
                val values = ContentValues()
                // The name embeds the current epoch milliseconds, so a reading of 123456 gives
                // RVL_123456.jpg.
                values.put("_display_name", "RVL_${System.currentTimeMillis()}.jpg")
                values.put("mime_type", "image/jpeg")
                values.put("relative_path", Environment.DIRECTORY_PICTURES)
                try {
                    // insert can return null instead of throwing; photoUri then becomes null and
                    // the launch below is skipped. A thrown exception shows a message and returns
                    // before any launch.
                    photoUri.value = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                } catch (e: Exception) {
                    PathUtils.showMessage(context, 2131951917, context, 0)
                    return Unit
                }
                try {
                    val url = photoUri.value as Uri?
                    if (url != null) {
                        // If launching throws, a different message is shown, but photoUri keeps
                        // the inserted entry's Uri.
                        launcher.launch(url)
                    }
                } catch (error: Exception) {
                    PathUtils.showMessage(context, 2131951918, context, 0)
                }
                return Unit
            }
            14 -> {
                val scope = firstArg as CoroutineScope
                val session = secondArg as SessionHolder
                val inviteState = thirdArg as MutableState<Boolean>
                // The target Uri is a fixed constant, not taken from any captured value.
                // inviteState goes to InviteAction unchanged.
                CoroutineLauncher.launch(scope, null, null, InviteAction(session, UriWrapper(Uri.parse("stoat:01F92C5ZXBQWQ8KY7J8KY917NM")), inviteState), 3)
                return Unit
            }
            15 -> {
                val coroutineScope = firstArg as CoroutineScope
                val messageBody = secondArg as MessageBody
                val entry = thirdArg as Map.Entry<*, *>
                // The map entry is passed through as-is; this branch does not inspect its key or
                // value.
                CoroutineLauncher.launch(coroutineScope, null, null, AddReactionAction(messageBody, entry), 3)
                return Unit
            }
            16 -> {
                val channelHolder = secondArg as ChannelHolder
                val context = thirdArg as Context
                val navController = firstArg as NavController
                // Navigation does not happen here; the lambda is only handed to LoadChannelAction,
                // which decides whether to call it.
                val navigateToChat = { navController.navigate("chat") }
                // Runs in the holder's viewModelScope rather than a captured scope, so the load is
                // cancelled when that view model is cleared.
                CoroutineLauncher.launch(channelHolder.viewModelScope, null, null, LoadChannelAction(channelHolder, navigateToChat, context), 3)
                return Unit
            }
            17 -> {
                val vm = secondArg as ThemeViewModel
                val themeName = thirdArg as String?
                val selectedTheme = firstArg as Int?
                vm.themeName.value = themeName
                vm.selectedTheme.value = selectedTheme
                // Dark mode is switched on every time a theme is picked, whatever it was before.
                vm.setDarkMode(true)
                return Unit
            }
            18 -> {
                val result = secondArg as ValidationResult
                val errorState = thirdArg as MutableState<String>
                val dialogState = firstArg as MutableState<Boolean>
                // The dialog text is the entry's id converted with toString, set before the dialog
                // is shown.
                errorState.value = result.entry.id.toString()
                dialogState.value = true
                return Unit
            }
            19 -> {
                val message = secondArg as MessageBody
                val coroutineScope = firstArg as CoroutineScope
                val callback = thirdArg as ApiErrorBody
                // A message with a failure is retried and never reported. A message with neither a
                // failure nor an id triggers nothing.
                if (message.failure != null) {
                    CoroutineLauncher.launch(coroutineScope, null, null, RetryAction(2), 3)
                } else {
                    message.id?.let { CoroutineLauncher.launch(coroutineScope, null, null, ReportAction(it, callback), 3) }
                }
                return Unit
            }
            20 -> {
                val message = secondArg as MessageBody
                val coroutineScope = firstArg as CoroutineScope
                val request = thirdArg as (Any?, Any?) -> Any?
                message.url?.let { CoroutineLauncher.launch(coroutineScope, null, null, OpenAction(request, it), 3) }
                return Unit
            }
            21 -> {
                val context = secondArg as Context
                val inviteField = thirdArg as ServerHolder
                val onStarted = firstArg as () -> Any?
                val intent = Intent(context, InviteActivity::class.java)
                intent.data = if (inviteField.current().text.contains("://")) {
                    try {
                        Uri.parse(inviteField.current().text.toString())
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e("AddServerSheet", "Invalid URL: ${inviteField.current().text}", e)
                        // On a parse failure the error is logged, and the branch returns without
                        // starting the activity or calling onStarted.
                        return Unit
                    }
                } else Uri.parse("https://app.example/invite/" + inviteField.current().text)
                context.startActivity(intent)
                // onStarted runs only after startActivity has returned.
                onStarted.invoke()
                return Unit
            }
            22 -> {
                val coroutineScope = firstArg as CoroutineScope
                val callback = secondArg as (Any?) -> Any?
                val apiError = thirdArg as ApiErrorBody
                CoroutineLauncher.launch(coroutineScope, null, null, FirstStepAction(callback), 3)
                // The two tasks are launched separately, and nothing here makes the second wait
                // for the first.
                CoroutineLauncher.launch(coroutineScope, null, null, LeaveGroupAction(apiError), 3)
                return Unit
            }
            23 -> {
                val context = secondArg as Context
                val coroutineScope = firstArg as CoroutineScope
                val onDone = thirdArg as (Any?) -> Any?
                Toast.makeText(context, context.getString(2131951785), Toast.LENGTH_SHORT).show()
                // The toast is shown at once, while onDone is handed to DelayAction rather than
                // called here.
                CoroutineLauncher.launch(coroutineScope, null, null, DelayAction(onDone), 3)
                return Unit
            }
            24 -> {
                val scope = firstArg as CoroutineScope
                val dialogState = secondArg as MutableState<Boolean>
                val context = thirdArg as Context
                dialogState.value = false
                // The dialog closes and the global logout flag is raised before the logout task is
                // scheduled, so both state changes come first.
                SettingsStore.logoutInProgress.value = true
                CoroutineLauncher.launch(scope, null, null, LogoutAction(context), 3)
                return Unit
            }
            else -> {
                // Reached for case 25 and for every index that no earlier branch matches.
                val coroutineScope = firstArg as CoroutineScope
                val channel = secondArg as ChannelSummary
                val onResult = thirdArg as (Any?) -> Any?
                CoroutineLauncher.launch(coroutineScope, null, null, ChannelAction(channel, onResult), 3)
                return Unit
            }
        }
    }
}
