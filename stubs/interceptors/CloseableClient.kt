// The renamer's names for ktor-client's HttpClient (CloseableClient) and OkHttp's Interceptor.
package interceptors

typealias CloseableClient = io.ktor.client.HttpClient
typealias Interceptor = okhttp3.Interceptor
