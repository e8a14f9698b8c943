/*
 * Declares schema version 1 of the local cache: create makes the Channel and Server tables on a
 * new database, and migrate returns without changing anything, whatever versions it is given.
 */
package app.database

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** The local cache's Channel and Server tables, in the column order [Queries] reads them. */
object Schema : SqlSchema<QueryResult.Value<Unit>> {
  override val version: Long = 1

  override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
    // trimMargin strips each line up to its bar; the trailing 0 says the statement takes no bound
    // parameters.
    driver.execute(null, """
    |CREATE TABLE Channel (
    |  id TEXT NOT NULL PRIMARY KEY,
    |  channelType TEXT NOT NULL,
    |  userId TEXT,
    |  name TEXT,
    |  owner TEXT,
    |  description TEXT,
    |  dmPartner TEXT,
    |  iconId TEXT,
    |  lastMessageId TEXT,
    |  active INTEGER,
    |  nsfw INTEGER,
    |  server TEXT
    |)
    """.trimMargin(), 0)
    driver.execute(null, """
    |CREATE TABLE Server (
    |  id TEXT NOT NULL PRIMARY KEY,
    |  owner TEXT NOT NULL,
    |  name TEXT NOT NULL,
    |  description TEXT,
    |  iconId TEXT,
    |  bannerId TEXT,
    |  flags INTEGER
    |)
    """.trimMargin(), 0)
    return QueryResult.Unit
  }

  /**
   * The callbacks are not invoked.
   */
  override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) =
      QueryResult.Unit
}
