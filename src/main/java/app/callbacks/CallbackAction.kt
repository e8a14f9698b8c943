package app.callbacks

/** A screen's callback handed on as a plain action; kind tells the call sites apart. */
class CallbackAction(val action: Function0<*>?, val kind: Int) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
