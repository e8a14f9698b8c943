// Stands in for ktor HttpClientConfig's private plugin configuration table (read by reflection).
package plugins

import io.ktor.client.HttpClientConfig
import io.ktor.util.AttributeKey

@Suppress("UNCHECKED_CAST")
val HttpClientConfig<*>.pluginRegistry: Map<AttributeKey<*>, Any.() -> Unit>
    get() = HttpClientConfig::class.java.getDeclaredField("pluginConfigurations").apply { isAccessible = true }
        .get(this) as Map<AttributeKey<*>, Any.() -> Unit>
