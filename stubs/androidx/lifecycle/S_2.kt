// Stands in for R8's name of lifecycle's compiled `ViewModelKt` facade (getViewModelScope), which Kotlin source can't name: hands on to viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object S_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
