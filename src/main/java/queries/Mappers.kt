package queries

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.lambda.TaggedLambda

/** Builds a row from the Channel table's twelve columns, in table order. */
typealias ChannelMapper = (String, String, String?, String?, String?, String?, String?, String?, String?, Long?, Long?, String?) -> Any

/** Builds a row from the Server table's seven columns, in table order. */
typealias ServerMapper = (String, String, String, String?, String?, String?, Long?) -> Any

/** The Channel row with id [key]; TaggedLambda tag 13 binds the key. */
class ChannelByIdQuery(val key: String, private val driver: SqlDriver, mapper: (SqlCursor) -> Any) : Query<Any>(mapper) {
    override fun addListener(listener: Listener) = driver.addListener("Channel", listener = listener)

    override fun removeListener(listener: Listener) = driver.removeListener("Channel", listener = listener)

    @Suppress("UNCHECKED_CAST")
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1391432415, "SELECT *\nFROM Channel\nWHERE id = ?", mapper, 1, TaggedLambda(this, 13) as SqlPreparedStatement.() -> Unit)

    override fun toString() = "Channel.sq:selectById"
}
