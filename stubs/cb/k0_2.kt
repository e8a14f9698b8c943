// R8's holder of kotlinx-coroutines' GlobalScope (c).
package cb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

@OptIn(DelicateCoroutinesApi::class)
object k0_2 {
    @JvmField val c: CoroutineScope = GlobalScope
}
