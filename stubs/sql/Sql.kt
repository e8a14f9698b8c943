// The renamer's names for SQLDelight's SqlCursor and SqlPreparedStatement.
package sql

typealias SqlCursor = app.cash.sqldelight.db.SqlCursor
typealias SqlStatement = app.cash.sqldelight.db.SqlPreparedStatement
