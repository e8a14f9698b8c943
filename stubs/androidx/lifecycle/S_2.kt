// R8's holder of lifecycle-viewmodel's viewModelScope: g(viewModel).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object S_2 {
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
