// The renamer's name for ktor-client-okhttp's OkHttpConfig, and configBlock for its internal `config` (the OkHttpClient.Builder block).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package engine

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

typealias EngineConfig = OkHttpConfig

var OkHttpConfig.configBlock: OkHttpClient.Builder.() -> Unit
    get() = this.config
    set(value) { this.config = value }
