package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The records list's state: the page on show, null until one is loaded. */
class RecordsViewModel : ViewModel() {
    val page: MutableState<RecordsPage?> = mutableStateOf(null)
}

/** One page of records; a null list holds no rows. */
class RecordsPage(val items: List<Record?>?)

/** A record: its title and its metadata. */
class Record(val title: String, val meta: RecordMeta)

/** A record's metadata; createdAt is an ISO-8601 instant. */
class RecordMeta(val createdAt: String)
