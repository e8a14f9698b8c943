// R8's merge of activity's ActivityResultContracts, picked by kind: 5 = RequestMultiplePermissions,
// 6 = RequestPermission; hands on to them.
package P2

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNCHECKED_CAST")
class I_2(kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract = (if (kind == 5) ActivityResultContracts.RequestMultiplePermissions()
        else ActivityResultContracts.RequestPermission()) as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
