// R8's name for SQLDelight's SqlPreparedStatement: i = bindString, k = bindLong.
package L4

import app.cash.sqldelight.db.SqlPreparedStatement

typealias k = SqlPreparedStatement

fun SqlPreparedStatement.i(index: Int, value: String?) = bindString(index, value)
fun SqlPreparedStatement.k(index: Int, value: Long?) = bindLong(index, value)
