package app.invite

/** A contacts tab's count and whether the tab is the selected one. */
data class ContactTabState(val value: Int, val active: Boolean)
