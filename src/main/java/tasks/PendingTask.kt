package tasks

import kotlinx.coroutines.CompletableDeferred

/** Work others wait on until it is completed. */
typealias PendingTask = CompletableDeferred<Any?>
