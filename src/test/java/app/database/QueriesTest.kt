package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QueriesTest {
    private val driver = AndroidSqliteDriver(Schema, RuntimeEnvironment.getApplication(), "cache.db")
    private val channels = Queries(driver, 0)
    private val servers = Queries(driver, 1)

    @After
    fun close() = driver.close()

    @Test
    fun insertChannelReplacesAndSelectAllMapsRows() { // G6-J12, G6-J9
        servers.insertChannel("c1", "TextChannel", null, "general", null, null, null, null, null, null, null, "s1")
        channels.insertChannel("c1", "TextChannel", "u1", "news", "o1", "d", "p1", "i1", "m1", 1L, 0L, "s1")
        assertEquals(
            listOf(Channel("c1", "TextChannel", "u1", "news", "o1", "d", "p1", "i1", "m1", 1L, 0L, "s1")),
            channels.selectAll().executeAsList(),
        )
    }

    @Test
    fun insertServerAndListIds() { // G6-J11, G6-J10
        channels.insertServer("s1", "o1", "Home", null, "icon", null, 4L)
        servers.insertServer("s2", "o2", "Away", "about", null, "banner", null)
        assertEquals(Server("s1", "o1", "Home", null, "icon", null, 4L), servers.selectAll().executeAsList().first())
        assertEquals(listOf("s1", "s2"), servers.selectAllIds().executeAsList())
        assertEquals(emptyList<String>(), channels.selectAllIds().executeAsList())
    }

    @Test
    fun deleteByIdRemovesTheRowAndNotifiesItsTable() { // G6-J8
        servers.insertServer("s1", "o1", "Home", null, null, null, null)
        channels.insertChannel("s1", "TextChannel", null, null, null, null, null, null, null, null, null, null)
        val serverIds = servers.selectAllIds()
        var notified = 0
        serverIds.addListener(Query.Listener { notified++ })
        servers.deleteById("nothing")
        servers.deleteById("s1")
        assertEquals(2, notified)
        assertEquals(emptyList<String>(), serverIds.executeAsList())
        assertEquals(listOf("s1"), channels.selectAllIds().executeAsList())
    }
}
