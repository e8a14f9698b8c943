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
import app.chat.model.User as ActionState
import app.model.schema.ApiErrorBody
import app.model.schema.ChannelSummary
import app.model.schema.MessageBody
import androidx.navigation.NavController
import app.permission.PermissionState
import app.permission.launchRequest
import androidx.compose.ui.platform.ClipboardManager as Store
import androidx.compose.ui.platform.ClipboardManager as TextClipboard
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
import androidx.compose.ui.text.AnnotatedString as ClipData
import app.text.PendingStyle
import app.textfield.ServerHolder
import okhttp3.Address as CertificateHolder
import app.tls.ChannelFilter
import okhttp3.Handshake as TrustSource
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
     * caseIndex alone picks the branch. The constructors take their arguments in different orders,
     * so a caller must pass values in the order its case reads them.
     */
    @JvmField val caseIndex: Int
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?

    constructor(scope: CoroutineScope, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        firstArg = scope
        secondArg = second
        thirdArg = third
    }

    /**
     * Always builds case 14. screenModel is accepted but never stored.
     */
    constructor(scope: CoroutineScope, screenModel: ScreenModel, session: SessionHolder, inviteState: MutableState<Boolean>) {
        caseIndex = 14
        firstArg = scope
        secondArg = session
        thirdArg = inviteState
    }

    constructor(second: Any?, scope: CoroutineScope, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        secondArg = second
        firstArg = scope
        thirdArg = third
    }

    constructor(second: Any?, third: Any?, first: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        secondArg = second
        thirdArg = third
        firstArg = first
    }

    override operator fun invoke(): Any? {
        // Each branch casts the stored values, so values of the wrong type for the case throw
        // ClassCastException.
        when (caseIndex) {
            0 -> {
                val currentState = secondArg as ModalSheetState
                val dismissBlock = firstArg as CoroutineScope
                val targetState = thirdArg as ModalSheetState
                // Confirmation is asked of currentState's drag state, but targetState is expanded.
                // True is returned whether or not the expand is launched.
                if (currentState.anchoredDraggableState.confirmValueChange(SheetValue.Expanded) as Boolean) {
                    CoroutineLauncher.launch(dismissBlock, null, null, ExpandSheetAction(targetState), 3)
                }
                return true
            }
            1 -> {
                val cancelAction = secondArg as () -> Any?
                val targetAction = firstArg as CoroutineScope
                val visibleState = thirdArg as ListState
                // cancelAction completes synchronously before the clearing coroutine is launched.
                cancelAction.invoke()
                CoroutineLauncher.launch(targetAction, null, null, ClearSelectionAction(visibleState), 3)
                return Unit
            }
            2 -> {
                val destinarion = firstArg as CoroutineScope
                val clipboard = secondArg as TextClipboard
                val destinarionToRestore = thirdArg as ActionState
                CoroutineLauncher.launch(destinarion, null, null, CopyUserIdAction(clipboard, destinarionToRestore), 3)
                return Unit
            }
            3 -> {
                val destinationGraphToRemove = firstArg as CoroutineScope
                val thirdToRemoveDestinationGraph = secondArg as ActionState
                val destinationGraphToRestore = thirdArg as Context
                CoroutineLauncher.launch(destinationGraphToRemove, null, null, ShareUsernameAction(thirdToRemoveDestinationGraph, destinationGraphToRestore), 3)
                return Unit
            }
            4 -> {
                val currentCallback = secondArg as (Int) -> Unit
                val rememberedDialogState = thirdArg as MutableState<Boolean>
                val dialogState: State<*> = firstArg as MutableState<*>
                // The dialog closes before the callback runs. The stored number is truncated
                // toward zero, so 3.7 gives 3.
                rememberedDialogState.value = false
                currentCallback.invoke((dialogState.value as Number).toFloat().toInt())
                return Unit
            }
            5 -> {
                val delegate = secondArg as ChannelFilter
                var certData = thirdArg as List<*>
                val hostname = firstArg as String?
                val cleaner = delegate.chainCleaner
                // With no cleaner, or when clean returns null, the chain is passed through
                // unchanged.
                if (cleaner != null) {
                    val cleaned = cleaner.clean(certData as List<Certificate>, hostname!!)
                    if (cleaned != null) {
                        certData = cleaned
                    }
                }
                // Every element must be an X509Certificate, or the cast throws ClassCastException.
                return certData.map { it as X509Certificate }
            }
            6 -> {
                val x500Descriptor = secondArg as ChannelFilter
                val callback = thirdArg as TrustSource
                val certHolder = firstArg as CertificateHolder
                // Unlike case 5, a cleaner is required here. A null cleaner throws
                // NullPointerException.
                val cleaner = x500Descriptor.chainCleaner!!
                val peerCertificates = callback.peerCertificates
                // The host comes from the holder's url, not from a captured hostname.
                return cleaner.clean(peerCertificates, certHolder.url.host)
            }
            7 -> {
                val isPermanentlyDenied = secondArg as Ref.BooleanRef
                val launcherTwo = thirdArg as Context
                val permissionStateRef = firstArg as Ref.ObjectRef<*>
                // When the flag is set, this package's app-details settings page opens instead of
                // a new permission request.
                if (isPermanentlyDenied.element) {
                    val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    settingsIntent.data = Uri.parse("package:" + launcherTwo.packageName)
                    settingsIntent.addFlags(268435456)
                    launcherTwo.startActivity(settingsIntent)
                } else {
                    (permissionStateRef.element as PermissionState).launchRequest()
                }
                return Unit
            }
            8 -> {
                val currentState = secondArg as MutableState<Boolean>
                val messageContent = thirdArg as String?
                val currentLauncher = firstArg as ActivityLauncher
                // The dialog flag is cleared before the chooser is launched.
                currentState.value = false
                val shareIntent = Intent("android.intent.action.SEND")
                shareIntent.type = "text/plain"
                shareIntent.putExtra("android.intent.extra.TEXT", messageContent)
                currentLauncher.launch(Intent.createChooser(shareIntent, null)!!)
                return Unit
            }
            9 -> {
                // Copies the invite link; Android versions before 12 get a confirmation message.
                val clipboardStore = secondArg as TextClipboard
                val contextRef = thirdArg as Context
                val requestIdState: State<*> = firstArg as MutableState<*>
                val stackTrace = StringBuilder(16)
                ArrayList<Any?>()
                val queryInvoke = ArrayList<PendingStyle>()
                ArrayList<Any?>()
                stackTrace.append("https://link.example/")
                stackTrace.append(requestIdState.value as String?)
                // The link is the fixed prefix plus the stored value. A null value appends the
                // text "null".
                val link = stackTrace.toString()
                val ranges = ArrayList<Any?>(queryInvoke.size)
                val size = queryInvoke.size
                for (i in 0 until size) {
                    ranges.add(queryInvoke[i].finish(stackTrace.length))
                }
                val clipData = ClipData(link, ranges as List<AnnotatedString.Range<SpanStyle>>)
                (clipboardStore as Store).setText(clipData)
                if (Build.VERSION.SDK_INT < 31) {
                    PathUtils.showMessage(contextRef, 2131951805, contextRef, 0)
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
                val messageState = secondArg as ChatMessage
                val labelState = thirdArg as MutableState<String>
                val dialogState = firstArg as MutableState<Boolean>
                (messageState as RegularMessage).message.text?.let {
                    labelState.value = it
                    dialogState.value = true
                }
                return Unit
            }
            13 -> {
                val itemState = secondArg as Context
                val itemRef = thirdArg as MutableState<Uri?>
                val mediaStore = firstArg as ActivityLauncher
                val contentValues: ContentResolver = itemState.contentResolver
                val contentValuesInvoke = ContentValues()
                // The name is "RVL_<current millis>.jpg", so two inserts in the same millisecond
                // share a name.
                contentValuesInvoke.put("_display_name", "RVL_${System.currentTimeMillis()}.jpg")
                contentValuesInvoke.put("mime_type", "image/jpeg")
                contentValuesInvoke.put("relative_path", Environment.DIRECTORY_PICTURES)
                try {
                    // If insert throws, a message is shown and nothing is launched. If it returns
                    // null, the state holds null and launching is skipped.
                    itemRef.value = contentValues.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValuesInvoke)
                } catch (e: Exception) {
                    PathUtils.showMessage(itemState, 2131951917, itemState, 0)
                    return Unit
                }
                // A launch failure shows its own message, and itemRef keeps the inserted Uri.
                try {
                    val url = itemRef.value as Uri?
                    if (url != null) {
                        mediaStore.launch(url)
                    }
                } catch (error: Exception) {
                    PathUtils.showMessage(itemState, 2131951918, itemState, 0)
                }
                return Unit
            }
            14 -> {
                val scope = firstArg as CoroutineScope
                val session = secondArg as SessionHolder
                val inviteState = thirdArg as MutableState<Boolean>
                // Only session and inviteState vary. The URI is the same on every call.
                CoroutineLauncher.launch(scope, null, null, InviteAction(session, UriWrapper(Uri.parse("stoat:01F92C5ZXBQWQ8KY7J8KY917NM")), inviteState), 3)
                return Unit
            }
            15 -> {
                val coroutineScope2 = firstArg as CoroutineScope
                val messageBody = secondArg as MessageBody
                val entry = thirdArg as Map.Entry<*, *>
                CoroutineLauncher.launch(coroutineScope2, null, null, AddReactionAction(messageBody, entry), 3)
                return Unit
            }
            16 -> {
                val channelHolder = secondArg as ChannelHolder
                val context = thirdArg as Context
                val navController = firstArg as NavController
                val holderCopy = { navController.navigate("chat") }
                // The scope is obtained from channelHolder, not from a captured scope.
                CoroutineLauncher.launch(channelHolder.viewModelScope, null, null, LoadChannelAction(channelHolder, holderCopy, context), 3)
                return Unit
            }
            17 -> {
                val vm = secondArg as ThemeViewModel
                val themeName = thirdArg as String?
                val selectedTheme = firstArg as Int?
                vm.themeName.value = themeName
                vm.selectedTheme.value = selectedTheme
                vm.setDarkMode(true)
                return Unit
            }
            18 -> {
                val errorMessage = secondArg as ValidationResult
                val errorState = thirdArg as MutableState<String>
                val firstState = firstArg as MutableState<Boolean>
                // The entry id is shown as the error text. The flag is raised after the text is
                // set.
                errorState.value = errorMessage.entry.id.toString()
                firstState.value = true
                return Unit
            }
            19 -> {
                val eventHandler = secondArg as MessageBody
                val coroutineScope = firstArg as CoroutineScope
                val callback = thirdArg as ApiErrorBody
                // A failure takes priority over reporting. With no failure and no id, nothing is
                // launched.
                if (eventHandler.failure != null) {
                    CoroutineLauncher.launch(coroutineScope, null, null, RetryAction(2), 3)
                } else {
                    eventHandler.id?.let { CoroutineLauncher.launch(coroutineScope, null, null, ReportAction(it, callback), 3) }
                }
                return Unit
            }
            20 -> {
                val bData = secondArg as MessageBody
                val coroutineSearchScope = firstArg as CoroutineScope
                val request = thirdArg as (Any?, Any?) -> Any?
                bData.url?.let { CoroutineLauncher.launch(coroutineSearchScope, null, null, OpenAction(request, it), 3) }
                return Unit
            }
            21 -> {
                val destinationGraph = secondArg as Context
                val inviteCodeDialogState = thirdArg as ServerHolder
                val destinationGraphNavController = firstArg as () -> Any?
                val holderCopy2 = Intent(destinationGraph, InviteActivity::class.java)
                holderCopy2.data = if (inviteCodeDialogState.current().text.contains("://")) {
                    try {
                        Uri.parse(inviteCodeDialogState.current().text.toString())
                    } catch (e: Exception) {
                        // On a parse failure the error is logged and the method returns, so
                        // neither the activity nor the callback runs.
                        SentryLogcatAdapter.e("AddServerSheet", "Invalid URL: ${inviteCodeDialogState.current().text}", e)
                        return Unit
                    }
                } else Uri.parse("https://app.example/invite/" + inviteCodeDialogState.current().text)
                // The activity starts before the callback is invoked.
                destinationGraph.startActivity(holderCopy2)
                destinationGraphNavController.invoke()
                return Unit
            }
            22 -> {
                val coroutineScopeCopy = firstArg as CoroutineScope
                val callback2 = secondArg as (Any?) -> Any?
                val apiError = thirdArg as ApiErrorBody
                CoroutineLauncher.launch(coroutineScopeCopy, null, null, FirstStepAction(callback2), 3)
                // This second launch does not wait for FirstStepAction to complete.
                CoroutineLauncher.launch(coroutineScopeCopy, null, null, LeaveGroupAction(apiError), 3)
                return Unit
            }
            23 -> {
                val eventHandler = secondArg as Context
                val coroutineScope = firstArg as CoroutineScope
                val viewModel = thirdArg as (Any?) -> Any?
                Toast.makeText(eventHandler, eventHandler.getString(2131951785), 0).show()
                CoroutineLauncher.launch(coroutineScope, null, null, DelayAction(viewModel), 3)
                return Unit
            }
            24 -> {
                val scope = firstArg as CoroutineScope
                val dialogState = secondArg as MutableState<Boolean>
                val context = thirdArg as Context
                dialogState.value = false
                // The flag is set before the logout coroutine starts, and after the dialog is
                // closed.
                SettingsStore.logoutInProgress.value = true
                CoroutineLauncher.launch(scope, null, null, LogoutAction(context), 3)
                return Unit
            }
            else -> {
                // Any index not listed above, including negative ones, lands here.
                val person = firstArg as CoroutineScope
                val lambda = secondArg as ChannelSummary
                val model = thirdArg as (Any?) -> Any?
                CoroutineLauncher.launch(person, null, null, ChannelAction(lambda, model), 3)
                return Unit
            }
        }
    }
}
