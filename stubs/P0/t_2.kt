// R8's name for compose-runtime's SnapshotStateList.
package P0

typealias t_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
