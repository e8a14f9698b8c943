// Stands in for R8's copy of kotlinx-coroutines' ChannelResult.Failed marker.
package eb

object n_2
