// Stands in for R8's copy of compose-ui's internal FocusStateImpl.
package W0

enum class w_2 { Active, ActiveParent, Captured, Inactive }
