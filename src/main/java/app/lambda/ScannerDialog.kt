package app.lambda

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

/** The dialog the code scanner shows while its screen is composed. */
class ScannerDialog(context: Context) : Dialog(context)

/** Dismisses [dialog] when the effect that showed it leaves the composition. */
class DisposeLambda(val dialog: Dialog, val kind: Int) : DisposableEffectResult {
    override fun dispose() = dialog.dismiss()
}

data class SelectionKey(val name: String)

class SelectionEntry(val key: SelectionKey)
