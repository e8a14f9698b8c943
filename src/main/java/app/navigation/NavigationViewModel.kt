package app.navigation

import app.settings.SettingsRepository
import app.chat.store.AppDispatchers
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.schema.KeyValueStore
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.launch
import com.google.firebase.messaging.FirebaseMessaging

@SuppressLint("StaticFieldLeak")
class NavigationViewModel(
  val context: Context,
  val kvStorage: KeyValueStore,
) : ViewModel() {

  val destinationState = mutableStateOf<Destination>(OverviewDestination)
  /**
   * Starts true so no early-access work runs until init reads the stored value.
   */
  val earlyAccessDismissed = mutableStateOf(true)
  val userId = mutableStateOf("")
  val title = mutableStateOf("")
  val pushRejected = mutableStateOf(false)
  val swipeHintShown = mutableStateOf(false)
  val showEarlyAccessPrompt = mutableStateOf(false)
  /** Set when the home opens with notifications off and no earlier refusal: the home then asks for them. */
  val askForPush = mutableStateOf(false)

  val repository = SettingsRepository(context, kvStorage)

  init {
    viewModelScope.launch {
      // Restore the last saved destination. Only a small known set of values maps to a
      // specific screen; anything else defaults to Overview.
      val savedDest = kvStorage.getString("currentDestination") ?: ""
      // An empty or unknown value falls to Overview; "channel/42" restores
      // ChannelDestination("42").
      val startDestination: Destination = when {
        savedDest == "home" || savedDest == "overview" -> OverviewDestination
        savedDest == "friends" -> FriendsDestination
        savedDest.startsWith("no_current_channel/") -> NoCurrentChannelDestination(
          savedDest.removePrefix("no_current_channel/")
        )
        savedDest.startsWith("channel/") -> ChannelDestination(
          savedDest.removePrefix("channel/")
        )
        else -> OverviewDestination
      }
      // This also re-saves the route, so a stored "home" becomes "overview".
      navigate(startDestination)

      try {
        earlyAccessDismissed.value = repository.getEarlyAccessDismissed()
        userId.value = repository.getUserId()
        // toLong throws on an empty or non-numeric id; the catch then leaves title empty and skips
        // the steps after it.
        val selfChannel = repository.getChannelInfo(userId.value.toLong())
        title.value = selfChannel.title
        if (!earlyAccessDismissed.value) {
          repository.prepareEarlyAccess()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }

      // Check if we should show the early access prompt
      val earlyAccessFlag = kvStorage.getBoolean("spark/earlyAccess/dismissed")
      val swipeToReplyFlag = kvStorage.getBoolean("spark/swipeToReply/dismissed")

      // On first run both flags become true, yet the check below uses the earlier null read, so no
      // prompt shows that run.
      if (earlyAccessFlag == null) {
        kvStorage.putBoolean("spark/earlyAccess/dismissed", true)
        kvStorage.putBoolean("spark/swipeToReply/dismissed", true)
      }

      // The prompt shows only when the early-access flag is true and the swipe flag is not.
      if (earlyAccessFlag == true && swipeToReplyFlag != true) {
        showEarlyAccessPrompt.value = true
      }

      // Check if notifications are enabled
      val notificationsHelper = NotificationManagerCompat.from(context)
      if (notificationsHelper.areNotificationsEnabled()) subscribeToPush()
      else askForPush.value = kvStorage.getBoolean("pushNotificationsRejected") != true
    }
  }

  /** Saves this device's push token and subscribes it (FcmTokenSaver). */
  fun subscribeToPush() {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
      viewModelScope.launch {
        try {
          FcmTokenSaver(this@NavigationViewModel, task.result)()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  /** The answer to the home's notifications prompt: a grant subscribes, a refusal is kept (PushRejectedSaver). */
  fun answerPushPrompt(granted: Boolean) {
    askForPush.value = false
    if (granted) subscribeToPush() else viewModelScope.launch { PushRejectedSaver(this@NavigationViewModel)() }
  }

  fun getDestination(): Destination = destinationState.value

  fun navigate(destination: Destination) {
    destinationState.value = destination

    // Persist the current destination as a route string so it can be restored on the next start.
    viewModelScope.launch {
      // No else branch: a new Destination subtype needs a route here and a matching parse case in
      // init.
      val routeString = when (destination) {
        is OverviewDestination -> "overview"
        is FriendsDestination -> "friends"
        is ChannelDestination -> "channel/${destination.channelId}"
        is NoCurrentChannelDestination -> "no_current_channel/${destination.channelId}"
      }
      kvStorage.putString("currentDestination", routeString)

      // Remember the last opened channel under `lastChannel/{id}` of its summary.
      if (destination is ChannelDestination) {
        val summary = AppDispatchers.channelIndex.get(destination.channelId)
        val serverId = summary?.lastChannel
        if (serverId != null) {
          // Keyed by the summary's lastChannel, the key LastChannelResolver reads; nothing is
          // written without both.
          kvStorage.putString("lastChannel/$serverId", destination.channelId)
        }
      }
    }
  }
}
