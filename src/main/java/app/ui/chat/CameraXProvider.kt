/*
 * Hands out a future for one shared CameraX. The first call creates it and starts initialization
 * through CameraXInstance, and later calls reuse the stored future. Each call then runs
 * CameraXInstance.attach with its own context once that future completes.
 */
package app.ui.chat

import android.content.Context
import androidx.camera.core.CameraX
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor
import androidx.concurrent.futures.CallbackToFutureAdapter.getFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import provider.CameraXInstance

object CameraXProvider {
    @Suppress("UNCHECKED_CAST")
    fun getCameraProviderFuture(context: Context): ListenableFuture<CameraX> {
        // The shared initialization future is created once, under the instance lock
        val future = synchronized(CameraXInstance.lock) {
            var initializeFuture = CameraXInstance.initializeFuture
            if (initializeFuture == null) {
                // Only the first caller's context reaches CameraX.
                val setup = CameraX(context, null)
                initializeFuture = getFuture { completer -> CameraXInstance.initialize(setup, completer) }
                CameraXInstance.initializeFuture = initializeFuture
            }
            initializeFuture as ListenableFuture<CameraX>
        }
        val onReady: (CameraX) -> CameraX = { cameraX -> CameraXInstance.attach(cameraX, context) }
        // directExecutor runs attach on whichever thread completes initialization, or at once on
        // the caller's thread if initialization is already done. A failed initialization skips
        // attach and fails the returned future.
        return Futures.transform(future, onReady, directExecutor())
    }

    private var cachedIcon: ImageVector? = null
}
