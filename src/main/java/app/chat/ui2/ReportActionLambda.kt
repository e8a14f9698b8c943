package app.chat.ui2

/** Click handler a report dialog button remembers: runs [callback]; [kind] tells the buttons apart. */
class ReportActionLambda(
    @JvmField val callback: Function0<*>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
