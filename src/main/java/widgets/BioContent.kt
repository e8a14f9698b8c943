package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.Profile

/** The profile's bio: the text of the profile [profileState] holds. */
fun BioContent(profileState: MutableState<*>, kind: Int): @Composable LazyItemScope.() -> Unit = {
    Text((profileState.value as Profile?)?.text.orEmpty(), Modifier.padding(16.dp))
}
