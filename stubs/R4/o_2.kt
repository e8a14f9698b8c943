// R8's holder read before a remote image is drawn; what it holds is unidentified (its one reader leaves the value
// unused), so it holds nothing.
package R4

object o_2 {
    @JvmField val a: Any? = null
}
