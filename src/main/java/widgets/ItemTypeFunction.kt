package widgets

/** The content type of row [index]: [selector] applied to that entry of [entries]. */
class ItemTypeFunction(val entries: List<*>, val kind: Int, val selector: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(entries[index])
}
