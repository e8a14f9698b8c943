package network

import app.chat.store.AppDispatchers
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the signed-in session with every request that doesn't carry one. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = AppDispatchers.token
        if (token == null || request.header("x-session-token") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("x-session-token", token).build())
    }
}
