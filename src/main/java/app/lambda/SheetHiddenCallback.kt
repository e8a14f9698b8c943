package app.lambda

/** Runs when the sheet's settle job ends: calls [onHidden] if the sheet ended up hidden. */
class SheetHiddenCallback(val sheet: ModalSheetState, val onHidden: () -> Unit, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheet.isVisible()) onHidden()
    }
}
