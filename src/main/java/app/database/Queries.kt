/*
 * Runs SQL against a SQLDelight driver for two tables. kind picks the table for deleteById,
 * selectAll and selectAllIds, while insertServer and insertChannel each write to their own table
 * whatever kind holds. Each write calls driver.execute and then notifyQueries with the same number
 * and the table name. Each read is a Query registered under that table name, so a query built by
 * selectAll or selectAllIds is notified after a write to its table.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

// kind 0 works on the Channel table, any other value on the Server table
class Queries(
  driver: SqlDriver,
  val kind: Int,
) : TransacterImpl(driver) {
  /**
   * Removes at most one row, matched by id. An id that matches nothing changes no row, but the
   * table's listeners are still notified, because notifyQueries runs unconditionally.
   */
  fun deleteById(id: String) {
    when (kind) {
      0 -> {
        driver.execute(256813265, parameters = 1, sql = """
        |DELETE
        |FROM Channel
        |WHERE id = ?
        """.trimMargin()) {
          bindString(0, id)
        }
        notifyQueries(256813265) { emit ->
          emit("Channel")
        }
      }
      else -> {
        driver.execute(-903004921, parameters = 1, sql = """
        |DELETE
        |FROM Server
        |WHERE id = ?
        """.trimMargin()) {
          bindString(0, id)
        }
        notifyQueries(-903004921) { emit ->
          emit("Server")
        }
      }
    }
  }

  /**
   * Rows are mapped by column position, so the indexes must follow the table's column order. A
   * null id or channelType, or a null id, owner or name for Server, makes !! throw. The type is
   * Query<Any> because one branch yields Channel and the other Server.
   */
  fun selectAll(): Query<Any> = when (kind) {
    0 -> Query(30023199,
        arrayOf("Channel"),
        driver,
        "Channel.sq",
        "selectAll",
        "SELECT *\nFROM Channel") { cursor ->
      Channel(
          id = cursor.getString(0)!!,
          channelType = cursor.getString(1)!!,
          userId = cursor.getString(2),
          name = cursor.getString(3),
          owner = cursor.getString(4),
          description = cursor.getString(5),
          dmPartner = cursor.getString(6),
          iconId = cursor.getString(7),
          lastMessageId = cursor.getString(8),
          active = cursor.getLong(9),
          nsfw = cursor.getLong(10),
          server = cursor.getString(11)
      )
    }
    else -> Query(898340393, arrayOf("Server"), driver, "Server.sq", "selectAll", "SELECT *\nFROM Server") { cursor ->
      Server(
        id = cursor.getString(0)!!,
        owner = cursor.getString(1)!!,
        name = cursor.getString(2)!!,
        description = cursor.getString(3),
        iconId = cursor.getString(4),
        bannerId = cursor.getString(5),
        flags = cursor.getLong(6)
      )
    }
  }

  /**
   * Only the id column is read, so both branches yield Query<String>; a null id throws at !!.
   */
  fun selectAllIds(): Query<String> = when (kind) {
    0 -> Query(1067997209,
        arrayOf("Channel"),
        driver,
        "Channel.sq",
        "selectAllIds",
        "SELECT id\nFROM Channel") { cursor ->
      cursor.getString(0)!!
    }
    else -> Query(517499855, arrayOf("Server"), driver, "Server.sq", "selectAllIds", "SELECT id\nFROM Server") { cursor ->
      cursor.getString(0)!!
    }
  }

  fun insertServer(
    id: String,
    owner: String,
    name: String,
    description: String?,
    iconId: String?,
    bannerId: String?,
    flags: Long?,
  ) {
    // INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing; the seven
    // values are bound by the call below.
    driver.execute(-405942133, parameters = 7, sql = """
    |INSERT OR REPLACE
    |INTO Server (id, owner, name, description, iconId, bannerId, flags)
    |VALUES (?, ?, ?, ?, ?, ?, ?)
    """.trimMargin()) {
      app.lambda.SectionBuilderFunction(id, owner, name, description, iconId, bannerId, flags, 2)(this)
    }
    notifyQueries(-405942133) { emit ->
      emit("Server")
    }
  }

  fun insertChannel(
    id: String,
    channelType: String,
    userId: String?,
    name: String?,
    owner: String?,
    description: String?,
    dmPartner: String?,
    iconId: String?,
    lastMessageId: String?,
    active: Long?,
    nsfw: Long?,
    server: String?
  ) {
    // As in insertServer, a clash on a unique key replaces the existing row.
    driver.execute(753876053, parameters = 12, sql = """
    |INSERT OR REPLACE
    |INTO Channel (id, channelType, userId, name, owner, description, dmPartner, iconId, lastMessageId, active, nsfw, server)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin()) {
      // Indexes 0 to 11 follow the column list above, and null arguments are bound as they are, so
      // they reach the row as NULL.
      bindString(0, id)
      bindString(1, channelType)
      bindString(2, userId)
      bindString(3, name)
      bindString(4, owner)
      bindString(5, description)
      bindString(6, dmPartner)
      bindString(7, iconId)
      bindString(8, lastMessageId)
      bindLong(9, active)
      bindLong(10, nsfw)
      bindString(11, server)
    }
    // A selectAll or selectAllIds query built with kind 0 listens on Channel, so it is notified
    // after this insert.
    notifyQueries(753876053) { emit ->
      emit("Channel")
    }
  }
}
