// R8's name for activity's ActivityResultLauncher (of an Intent): a(input) = launch(input).
package d

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

typealias i_2 = ActivityResultLauncher<Intent>

fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
