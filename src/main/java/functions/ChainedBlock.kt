package functions

/** Runs [first], then [second], on the same receiver. */
class ChainedBlock<T>(val kind: Int, val first: (T) -> Unit, val second: (T) -> Unit) : (T) -> Unit {
    override fun invoke(receiver: T) {
        first(receiver)
        second(receiver)
    }
}
