// R8's name for compose-runtime's ParcelableSnapshotMutableLongState (its constructor); hands on to mutableLongStateOf.
package F0

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

class p0_2(value: Long) : MutableLongState by mutableLongStateOf(value)
