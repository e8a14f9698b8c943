// The renamer's names for ktor-client's plugin machinery: ClientConfig = HttpClientConfig, the installed-plugins
// key (PluginKeys.registry) and the request lifecycle plugin's logger (PluginLogging.logger).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package plugins

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.logging.Logger

typealias ClientConfig = HttpClientConfig<*>

object PluginKeys {
    val registry = PLUGIN_INSTALLED_LIST
}

object PluginLogging {
    val logger: Logger = KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle")
}
