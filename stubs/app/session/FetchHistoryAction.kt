// Stands in for core-telecom's call state events (androidx.core.telecom.internal.CallStateEvent, internal).
package app.session

enum class FetchHistoryAction { ACTIVE, INACTIVE, DISCONNECTED }
