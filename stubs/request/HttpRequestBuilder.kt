// The renamer's name for ktor-client's HttpRequestBuilder; executionJob = its executionContext.
package request

import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.Job

typealias HttpRequestBuilder = HttpRequestBuilder

val HttpRequestBuilder.executionJob: Job get() = executionContext
