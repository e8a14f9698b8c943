/*
 * Composes a permission flow for RECORD_AUDIO and CAMERA by driving the Composer directly. It
 * walks from LocalContext up the ContextWrapper chain to the hosting Activity, then remembers one
 * MutablePermissionState per permission and a MutableMultiplePermissionsState over them. A
 * remembered answered flag, set by the result callback, is combined with the request statuses to
 * pick one branch: compose onPermissionGranted, show a sheet whose button calls ref.a() or opens
 * the app settings, or hand N_2.d a block that calls ref.a(). Every group opened before the branch
 * is ended first, and the restart scope re-invokes the function with its arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalPermissionsApi::class)

package app.permission

import A0.s4_2
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import D7.c_2
import D7.d_2
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale
import F0.N_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import N0.u_2
import P2.I_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.chat.Q_2
import app.chat2.g3_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import D7.a
import D7.b
import D7.c
import D7.d
import D7.e
import runtime.shouldExecute
import runtime.end

abstract class Permissions() {
    companion object {
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        @JvmStatic
        fun RequestPermissions(
            onCancel: () -> Unit,
            onPermissionGranted: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            // Paired with endRestartGroup at the end, on both the executed and the skipped path.
            composer.startRestartGroup(-352994140)
            // The low bits of dirty get 4 when changedInstance reports a change for onCancel, else 2.
            val dirty = changed or (if (composer.changedInstance(onCancel)) 4 else 2)
            // The body runs only when shouldExecute returns true. Its second argument is false when the 0x13
            // bits of dirty equal 18.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val localContext = LocalContext
                // Used only by the settings button; the permission states get their own read of
                // LocalContext below.
                val context = composer.consume(localContext) as Context
                // lateinit because it is set only once the Activity is found; the button and
                // effect lambdas read it later, after that assignment.
                lateinit var ref: MutableMultiplePermissionsState
                // This order sets the order of the requests list built below.
                val permissions = listOf(
                    "android.permission.RECORD_AUDIO",
                    "android.permission.CAMERA"
                )
                val empty = Composer.Empty
                // A slot equal to empty means nothing was stored yet. The value is created once
                // and stored with updateRememberedValue, then reused on later passes.
                // Whether a request has been answered: only then does a denial without rationale mean the
                // request is no longer shown.
                var rememberedAnswered = composer.rememberedValue()
                if (rememberedAnswered === empty) {
                    rememberedAnswered = mutableStateOf(false)
                    composer.updateRememberedValue(rememberedAnswered)
                }
                @Suppress("UNCHECKED_CAST")
                val answered = rememberedAnswered as MutableState<Boolean>
                var rememberedResult = composer.rememberedValue()
                if (rememberedResult === empty) {
                    // When called, it ignores the result map and only sets answered to true, for
                    // grants and denials alike.
                    rememberedResult = { _: Map<String, Boolean> -> answered.value = true }
                    composer.updateRememberedValue(rememberedResult)
                }
                @Suppress("UNCHECKED_CAST")
                val onPermissionsResult = rememberedResult as (Map<String, Boolean>) -> Unit
                // These three groups are closed innermost first: by the end after the request
                // loop, then by the two ends after the second launcher.
                composer.startReplaceableGroup(-57132327)
                composer.startReplaceableGroup(-2044770427)
                composer.startReplaceableGroup(992349447)
                val requestContext = composer.consume(localContext) as Context

                // Walk up the context wrappers until the hosting activity is found
                var current: Context = requestContext
                while (true) {
                    // A Context that is not a ContextWrapper means the chain ended without an
                    // Activity, so composition fails with this exception.
                    if (current !is ContextWrapper)
                        throw IllegalStateException("Permissions should be called in the context of an Activity")

                    if (current is Activity) {
                        val contextActivity: Activity = current
                        composer.startReplaceableGroup(-1458104306)
                        // changed compares by equality, and listOf builds an equal list on each
                        // pass, so after the first pass this is normally false and the states are
                        // kept.
                        val permissionsChanged = composer.changed(permissions)
                        var rememberedRequests = composer.rememberedValue()
                        // Rebuilt on first composition or when changed reports the permissions list
                        // changed. There is one MutablePermissionState per permission, in list order.
                        if (permissionsChanged || rememberedRequests === empty) {
                            rememberedRequests = permissions.map {
                                MutablePermissionState(it, requestContext, contextActivity)
                            }
                            composer.updateRememberedValue(rememberedRequests)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val requests = rememberedRequests as List<MutablePermissionState>
                        composer.end(false)
                        // Each pass opens one movable group, and the two ends inside close it and
                        // the inner replaceable group, so the group stack stays balanced for each
                        // request.
                        for (request in requests) {
                            // Each loop group is keyed with request.permission, so every request keeps its own
                            // slots.
                            composer.startMovableGroup(-1458104076, request.permission)
                            val contract = I_2(6)
                            composer.startReplaceableGroup(-1458103836)
                            val requestChanged = composer.changed(request)
                            var rememberedCallback = composer.rememberedValue()
                            // Rebuilt when the request object changes, so the callback never holds
                            // an older MutablePermissionState.
                            if (requestChanged || rememberedCallback === empty) {
                                rememberedCallback = d_2(request)
                                composer.updateRememberedValue(rememberedCallback)
                            }
                            val callback = rememberedCallback as Function1<*, *>
                            composer.end(false)
                            val launcher = g3_2.a(contract, callback, composer, 8)
                            // Unlike the remembered callback, this second d_2 value is built anew
                            // on every pass and also takes the launcher.
                            N_2.b(launcher, d_2(request, launcher), composer)
                            composer.end(false)
                        }
                        composer.end(false)
                        Q_2.a(requests, composer, 8)
                        composer.startReplaceableGroup(-1585748799)
                        // This is the same equality check as for the request list, so the combined
                        // state is rebuilt in the same passes as requests.
                        val permissionsChangedAgain = composer.changed(permissions)
                        var rememberedState = composer.rememberedValue()
                        // The combined state is rebuilt only with the request list, so it stays
                        // tied to the same MutablePermissionState objects.
                        if (permissionsChangedAgain || rememberedState === empty) {
                            rememberedState = MutableMultiplePermissionsState(requests)
                            composer.updateRememberedValue(rememberedState)
                        }
                        val permissionState = rememberedState as MutableMultiplePermissionsState
                        composer.end(false)
                        val multipleContract = I_2(5)
                        composer.startReplaceableGroup(-1585748493)
                        val stateChanged = composer.changed(permissionState)
                        var rememberedResultCallback = composer.rememberedValue()
                        // Rebuilt whenever permissionState is a new object, so the callback never
                        // refers to an older combined state.
                        if (stateChanged || rememberedResultCallback === empty) {
                            rememberedResultCallback = c_2(1, permissionState, onPermissionsResult)
                            composer.updateRememberedValue(rememberedResultCallback)
                        }
                        val resultCallback = rememberedResultCallback as Function1<*, *>
                        composer.end(false)
                        val multipleLauncher = g3_2.a(multipleContract, resultCallback, composer, 8)
                        N_2.a(permissionState, multipleLauncher, c_2(0, permissionState, multipleLauncher), composer)
                        composer.end(false)
                        composer.end(false)
                        // From here on ref is set, so the lambdas below can read it whenever they
                        // run.
                        ref = permissionState

                        @Suppress("UNCHECKED_CAST")
                        val states = ref.c.value as List<MutablePermissionState>
                        // True once a request was answered and some request's b() is a PermissionStatus.Denied without shouldShowRationale.
                        // The button captures the value from this composition pass.
                        var shouldShow = answered.value && states.any { it.b() is PermissionStatus.Denied && !it.b().shouldShowRationale }
                        // Checked first, so onPermissionGranted is composed even when shouldShow
                        // is true; the sheet is reached only when ref.d is false.
                        if (ref.d.value as Boolean) {
                            composer.startReplaceGroup(-1967852071)
                            onPermissionGranted.invoke(composer, 6)
                            composer.end(false)
                        } else if ((ref.e.value as Boolean) || shouldShow) {
                            composer.startReplaceGroup(-1967633211)
                            val sheetState = s4_2.f(6, 2, composer)
                            val sheetContent = u_2.d(1732061446, @Composable { _: Any? ->
                                Text("Permission required for the application")
                                Button(onClick = {
                                    if (shouldShow) {
                                        // The request is no longer shown, so the user is sent to the app settings
                                        context.startActivity(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", context.packageName, null)
                                            )
                                        )
                                    } else {
                                        ref.a()
                                    }
                                }) {
                                    // The label and the click action follow the same captured
                                    // shouldShow, so they agree within one pass.
                                    Text(if (shouldShow) "Open settings" else "Allow")
                                }
                            }, composer)
                            // onCancel goes in as the first argument. The flags expression groups
                            // as (dirty and 0xe) or 0x6000, so a dirty of 4 passes 0x6004,
                            // forwarding only the onCancel bits.
                            s4_2.a(
                                onCancel, null, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L,
                                @Composable {}, null, null, sheetContent, composer,
                                dirty and 0xe or 0x6000, 3078, 7146
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1963878832)
                            // Reached when ref.d and ref.e are both false and shouldShow is false;
                            // the block given to N_2.d calls ref.a().
                            N_2.d(composer, Unit) {
                                ref.a()
                            }
                            composer.end(false)
                        }
                        // Ends the walk once the Activity is handled; without it the loop would
                        // move on to baseContext and compose the body a second time.
                        break
                    }
                    // A wrapper that is not an Activity is unwrapped one level and checked again.
                    current = current.baseContext
                }
            } else {
                // Keeps this group's previous content when shouldExecute decides the body need not
                // run.
                composer.skipToGroupEnd()
            }
            // A scope comes back only when the group can be restarted; then this same call is
            // registered to run again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart passes changed or 1, so bit 0 is set and dirty and 1 gives 1 as the
                // first argument to shouldExecute; for example, a changed of 0 becomes 1.
                scope.updateScope { nextComposer: Composer, _: Int ->
                    RequestPermissions(onCancel, onPermissionGranted, nextComposer, changed or 1)
                }
            }
        }
    }
}
