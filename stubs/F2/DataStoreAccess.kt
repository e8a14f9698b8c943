// Stands in for datastore-core's DataStoreImpl.access$decrementCollector (internal to the library, no Kotlin name):
// one collector of data fewer (the last one stops the shared one).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package F2

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun DataStoreImpl.Companion.decrementCollector(store: DataStoreImpl<*>): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    DataStoreImpl::class.java.getMethod("access\$decrementCollector", DataStoreImpl::class.java, Continuation::class.java)
        .invoke(null, store, continuation)
}
