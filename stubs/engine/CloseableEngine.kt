// The renamer's name for ktor-client's HttpClientEngine.
package engine

typealias CloseableEngine = io.ktor.client.engine.HttpClientEngine
