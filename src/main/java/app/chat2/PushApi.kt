package app.chat2

import api.ApiClient
import app.ui.chat.f5_2
import push.PushSubscription
import kotlin.reflect.typeOf

/** REST endpoints for push-notification subscription. */
object PushApi {

    /** Subscribe [subscriptionData] so this device receives push events. */
    suspend fun subscribePush(subscriptionData: String) {
        // The service field is always sent empty; only the subscription data varies.
        val data = PushSubscription(service = "", data = subscriptionData)
        val client = ApiClient.client
        val url = ApiClient.url("/push/subscribe")
        val builder = Ea.c_2()
        builder.c(Ja.w_2.c)
        Ea.e_2.a(builder, url)
        builder.d = data
        // If typeOf fails, a null type is passed on, as in createChannel.
        val type = try {
            typeOf<PushSubscription>()
        } catch (e: Throwable) {
            null
        }
        S4.b_2.B(PushSubscription::class, type, builder)
        f5_2.g(builder, Ja.d_2.a)
        builder.c(Ja.w_2.c)
        // The response is read, but its status is not checked here.
        Ga.j(builder, client).b()
    }

}
