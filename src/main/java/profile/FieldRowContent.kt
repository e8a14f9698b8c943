package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.profile.FieldListState

/** One profile field's row: its label; a tap selects the field, which opens its visibility sheet. */
fun FieldRowContent(
    fields: FieldListState,
    phoneDialog: State<*>,
    emailDialog: State<*>,
    kind: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val field = fields.uiState.value!!.items[index].field
    ListItem(
        headlineContent = { Text(field.label) },
        modifier = Modifier.clickable { fields.selectedField.value = field },
    )
}
