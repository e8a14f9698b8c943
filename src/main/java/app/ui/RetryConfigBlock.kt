package app.ui

import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.request.HttpRequestBuilder

/** The client's retry hook for a request about to be sent again: it goes out as it was built. */
class RetryConfigBlock(val caseIndex: Int) : (HttpRetryModifyRequestContext, HttpRequestBuilder) -> Unit {
    override fun invoke(context: HttpRetryModifyRequestContext, request: HttpRequestBuilder) = Unit
}
