package app.profile

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The profile's fields and the field whose visibility sheet is open. */
class FieldListState : ViewModel() {
    val uiState = mutableStateOf<FieldList?>(null)
    val selectedField = mutableStateOf<ProfileField?>(null)
}

class FieldList(val items: List<FieldItem>)

class FieldItem(val field: ProfileField)

/** A profile field; [visibility] is the index of the option picked in its sheet. */
class ProfileField(val label: String) {
    val visibility = mutableIntStateOf(0)
}
