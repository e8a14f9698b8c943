// The renamer's name for ktor-client's HttpRequestBuilder.
package http

typealias RequestSpec = io.ktor.client.request.HttpRequestBuilder
