// R8's name for kotlinx-coroutines' FlowCollector.
package fb

typealias i_2 = kotlinx.coroutines.flow.FlowCollector<*>
