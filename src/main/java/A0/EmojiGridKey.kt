package A0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.emoji.EmojiEntry
import app.profile.Record

/** Lazy-grid item keys over one list; kind picks the key. 20: a search result, 21: an entry of the full list. */
class EmojiGridKey(val list: List<*>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        20 -> "searchResult:" + (list[index] as EmojiEntry).emoji
        else -> "emoji:" + (list[index] as EmojiEntry).emoji
    }
}

/**
 * Kind 24 of the same R8 group, a composable rather than a key: a record row's headline, the record's title. It is
 * built here because one object can't be both a key function and a composable lambda.
 */
fun RecordTitleLambda(record: Record, kind: Int): Function2<Composer, Int, Unit> = RecordTitle(record)

@OptIn(InternalComposeApi::class)
private class RecordTitle(private val record: Record) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            i8_2.b(record.title, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
