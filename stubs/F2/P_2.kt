// R8's name for datastore-core's ReadScope.
package F2

typealias P_2 = androidx.datastore.core.ReadScope<*>
