// Stands in for an unidentified R8-merged Compose class: a channel it signals (e.i = trySend, failure as eb.n_2) and a counter (b.P) stepped back when the signal can't be sent.
package q0

import kotlinx.coroutines.channels.Channel

class U0_2(channel: Channel<Unit>) {
    val e = Signal(channel)
    val b = Counter()

    class Signal(private val channel: Channel<Unit>) {
        fun i(value: Unit): Any = channel.trySend(value).let { if (it.isFailure) eb.n_2 else value }
    }

    class Counter {
        var value = 0

        fun P(step: Int) {
            value += step
        }
    }
}
