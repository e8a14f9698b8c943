package app.text

/** How a draft writes mentions and emoji before sending turns them into the server's references. */
object MentionSyntax {
    /** `@username#1234`: the username and the discriminator. */
    val userMention = Regex("@([A-Za-z0-9_.-]+)#([0-9]{4})")

    /** `#name`: a channel's name. */
    val channelMention = Regex("#([A-Za-z0-9_-]+)")

    /** `:shortcode:`. */
    val emojiShortcode = Regex(":([a-z0-9_+-]+):")

    /** Emoji by shortcode (the character's Unicode name in lower case, spaces as underscores), one map per Unicode block. */
    val emojis by lazy { EmojiSet(emojiRanges.flatMap { it.asIterable() }.filter(::isEmoji).groupBy(Character.UnicodeBlock::of)
        .values.map { points -> points.associate { shortcode(it) to Emoji(listOf(it)) } }) }

    private val emojiRanges = listOf(0x2600..0x27BF, 0x1F300..0x1F5FF, 0x1F600..0x1F64F, 0x1F680..0x1F6FF, 0x1F900..0x1F9FF, 0x1FA70..0x1FAFF)

    private fun isEmoji(point: Int) = Character.getType(point) == Character.OTHER_SYMBOL.toInt() && Character.getName(point) != null

    private fun shortcode(point: Int) = Character.getName(point)!!.lowercase().replace(' ', '_')
}

class EmojiSet(val categories: List<Map<String, Emoji>>)

/** One emoji as the code points of its text. */
data class Emoji(val codePoints: List<Int>)
