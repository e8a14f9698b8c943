package config

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** Adds [interceptor] to an OkHttp client being built. */
class InterceptorAdder(val interceptor: Interceptor, val kind: Int) : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.addInterceptor(interceptor)
    }
}
