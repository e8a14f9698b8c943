package A0

import app.emoji.EmojiEntry

/** Lazy-grid item keys over one list; kind picks the key. 20: a search result, 21: an entry of the full list. */
class K3_2(val list: List<*>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        20 -> "searchResult:" + (list[index] as EmojiEntry).emoji
        else -> "emoji:" + (list[index] as EmojiEntry).emoji
    }
}
