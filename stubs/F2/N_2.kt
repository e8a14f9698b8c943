// R8's name for datastore-core's DataStoreImpl (internal to the library); the companion's b(store) is the
// library's access$decrementCollector: one collector of data fewer (the last one stops the shared one).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package F2

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias N_2 = DataStoreImpl<*>

suspend fun DataStoreImpl.Companion.b(store: DataStoreImpl<*>): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    DataStoreImpl::class.java.getMethod("access\$decrementCollector", DataStoreImpl::class.java, Continuation::class.java)
        .invoke(null, store, continuation)
}
