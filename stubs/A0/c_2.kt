// R8's merged class of small app lambdas; the one kind callers build here, 28, is a Function0 that does nothing
// (a dialog that outside taps and back don't dismiss).
package A0

class c_2(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
