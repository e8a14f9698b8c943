// The renamer's name for OkHttp's Interceptor.
package interceptors

typealias AppInterceptor = okhttp3.Interceptor
