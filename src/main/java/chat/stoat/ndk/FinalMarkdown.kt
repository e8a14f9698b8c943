package chat.stoat.ndk

/** Entry the markdown preview hands its text to: the parsed document of [markdown]. */
object FinalMarkdown {
    fun process(markdown: String): AstNode = Stendal.render(markdown)
}
