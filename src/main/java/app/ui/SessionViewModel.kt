/*
 * Holds session state as a group of state flows and starts restoring the session as soon as it is
 * created. The init block launches a warm-up action and a RestoreSessionAction in viewModelScope.
 * StartupCheckLambda later uses this object's network check and emits routes into tokenFlow. The
 * static-field-leak lint warning is suppressed for the Context kept here.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.schema.ApiErrorBody
import app.model.schema.KeyValueStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class SessionViewModel(
    val context: Context,
    val kvStorage: KeyValueStore,
) : ViewModel() {
    var sessionFlow: Job? = null
    val tokenFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val authFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val restoredFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val busyFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val messageFlow: MutableStateFlow<ApiErrorBody?> = MutableStateFlow(null)
    val networkFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // These two launches run concurrently, so the warm-up is not guaranteed to finish before
        // restore begins.
        viewModelScope.launch { WarmUpAction()() }
        viewModelScope.launch { RestoreSessionAction(this@SessionViewModel)() }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Returns true only when the active network has Wi-Fi, cellular, Ethernet or VPN
        // transport. It returns false when there is no active network or it has no capabilities.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    suspend fun storeSession(token: String) {
        // The token is emitted before restoredFlow turns true. A collector that reacts to the
        // restored flag therefore finds the token already set.
        tokenFlow.emit(token)
        restoredFlow.emit(true)
    }
}
