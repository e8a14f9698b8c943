// The renamer's name for a ktor client configuration block.
package setup

typealias InstallBlock = (io.ktor.client.HttpClientConfig<*>) -> Unit
