// R8's names for lifecycle's LifecycleOwner (k() = lifecycle) and Lifecycle.Event (o_2); Lifecycle.a = addObserver.
package androidx.lifecycle

typealias w_2 = LifecycleOwner
typealias o_2 = Lifecycle.Event

fun LifecycleOwner.k(): Lifecycle = lifecycle
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
