package app.query

/** The three fields of the account form: [email], [password] and the optional [invite] code ("" when none). */
data class SearchQuery(val email: String, val password: String, val invite: String)
