// Stands in for an unidentified R8-merged library class whose no-argument k1() is bound as a callback.
package ha

class h_2(private val action: () -> Unit) {
    fun k1() = action()
}
