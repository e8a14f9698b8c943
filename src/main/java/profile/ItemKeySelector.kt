package profile

/** The entry rows' content type: the default, none. */
class ItemKeySelector : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = null

    companion object {
        @JvmField val instance = ItemKeySelector()
    }
}
