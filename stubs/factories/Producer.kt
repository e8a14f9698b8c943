// The renamer's name for the block that makes a client's concurrent attribute map (ktor-client's plugin registry).
package factories

import io.ktor.util.Attributes

@Suppress("UNUSED_PARAMETER")
fun Producer(kind: Int): () -> Attributes = { Attributes(concurrent = true) }
