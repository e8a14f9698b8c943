package app.ui

/** The composer's callbacks that capture nothing; [kind] 12 is the attachment panel's upload, which does nothing here. */
class StaticCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
