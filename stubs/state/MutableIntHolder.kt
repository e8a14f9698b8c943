// The renamer's name for compose-runtime's MutableIntState, with its Java-style setter.
package state

import androidx.compose.runtime.MutableIntState

typealias MutableIntHolder = MutableIntState

fun MutableIntState.setIntValue(value: Int) { intValue = value }
