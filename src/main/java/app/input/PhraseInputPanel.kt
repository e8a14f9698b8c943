package app.input

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** A field for a phrase; "Add" hands the typed phrase to [onResult] and empties the field. */
@Composable
fun PhraseInputPanel(onResult: (String) -> Unit) {
    val phrase = remember { mutableStateOf("") }
    Row {
        TextField(value = phrase.value, onValueChange = { phrase.value = it }, modifier = Modifier.weight(1f), singleLine = true)
        TextButton(onClick = { onResult(phrase.value); phrase.value = "" }, enabled = phrase.value.isNotEmpty()) { Text("Add") }
    }
}
