package app.socket

/** Whether the chat server's event stream is open and authenticated. */
enum class ConnectionState { Disconnected, Connected }
