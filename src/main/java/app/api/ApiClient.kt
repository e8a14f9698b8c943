package app.api

/** The chat server's client under the name the screens give it. */
typealias ApiClient = app.network.ApiClient
