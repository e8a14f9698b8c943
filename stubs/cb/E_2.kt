// R8's name for kotlinx-coroutines' CoroutineScope.
package cb

typealias E_2 = kotlinx.coroutines.CoroutineScope
