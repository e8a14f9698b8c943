// Stands in for an unidentified R8-merged Compose class whose b(), i() and k() are bound as callbacks.
package x0

class l0_2(private val onB: () -> Unit, private val onI: () -> Unit, private val onK: () -> Unit) {
    fun b() = onB()

    fun i() = onI()

    fun k() = onK()
}
