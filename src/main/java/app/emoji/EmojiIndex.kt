package app.emoji

import android.content.Context
import androidx.emoji2.emojipicker.R

/** A heading of the emoji picker's grid. */
sealed interface EmojiKey {
    val title: String
}

/** A group of standard emojis; [list] is the picker library's raw list for it. */
enum class EmojiCategory(override val title: String, val list: Int) : EmojiKey {
    Emotions("Smileys & emotions", R.raw.emoji_category_emotions),
    People("People", R.raw.emoji_category_people),
    Nature("Animals & nature", R.raw.emoji_category_animals_nature),
    Food("Food & drink", R.raw.emoji_category_food_drink),
    Travel("Travel & places", R.raw.emoji_category_travel_places),
    Activity("Activities", R.raw.emoji_category_activity),
    Objects("Objects", R.raw.emoji_category_objects),
    Symbols("Symbols", R.raw.emoji_category_symbols),
    Flags("Flags", R.raw.emoji_category_flags),
}

/** A section of the user's own emojis (custom or recent). */
data class EmojiSection(override val title: String) : EmojiKey

/** One emoji; [variants] are its skin-tone forms, lightest first. */
data class EmojiEntry(val emoji: String, val variants: List<String> = emptyList()) {
    /** The Unicode name of the first code point, lower case ("grinning face"). */
    val name: String = Character.getName(emoji.codePointAt(0))?.lowercase() ?: ""
}

/** The skin tone chosen for emojis that have one. */
enum class EmojiFilter { Default, Light, MediumLight, Medium, MediumDark, Dark }

/** Emojis by heading, in grid order. */
class EmojiIndex(val sections: Map<EmojiKey, List<EmojiEntry>>) {

    /** Entries whose name holds every word of [query], in grid order. */
    fun search(query: String): List<EmojiEntry> {
        val words = query.lowercase().split(' ').filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return sections.values.flatten().filter { entry -> words.all { it in entry.name } }.distinct()
    }

    /** The grid index range of each section's emojis, each section starting with one heading cell. */
    fun positions(): Map<EmojiKey, Pair<Int, Int>> {
        var next = 0
        return sections.mapValues { (_, entries) ->
            val first = next + 1
            next = first + entries.size
            first to next - 1
        }
    }

    companion object {
        /** The emoji to show and send for [entry] with the skin tone [filter]. */
        fun lookup(entry: EmojiEntry, filter: EmojiFilter): String =
            if (filter == EmojiFilter.Default) entry.emoji else entry.variants.getOrNull(filter.ordinal - 1) ?: entry.emoji

        /** Reads the standard emojis from the picker library's lists, after the [own] sections. */
        fun load(context: Context, own: Map<EmojiSection, List<EmojiEntry>> = emptyMap()): EmojiIndex =
            EmojiIndex(own + EmojiCategory.entries.associateWith { category ->
                context.resources.openRawResource(category.list).bufferedReader().useLines { lines ->
                    lines.filter { it.isNotBlank() }.map { line ->
                        val forms = line.split(',')
                        EmojiEntry(forms[0], forms.drop(1))
                    }.toList()
                }
            })
    }
}
