// Stands in for the process-wide CameraX holder that camera-lifecycle keeps private in its provider
// singleton (lock, shared initialize future, init callback, context attach); hands on to camera-core.
package provider

import android.content.Context
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object CameraXInstance {
    val lock = Any()
    var initializeFuture: ListenableFuture<CameraX>? = null

    fun initialize(setup: CameraX, completer: CallbackToFutureAdapter.Completer<CameraX>): Any {
        Futures.addCallback(setup.initializeFuture, object : FutureCallback<Void?> {
            override fun onSuccess(result: Void?) {
                completer.set(setup)
            }

            override fun onFailure(t: Throwable) {
                completer.setException(t)
            }
        }, CameraXExecutors.directExecutor())
        return "CameraXInstance-initialize"
    }

    // The provider keeps no per-context state of its own: every caller gets the shared CameraX.
    fun attach(cameraX: CameraX, context: Context): CameraX = cameraX
}
