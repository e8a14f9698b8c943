package app.chat2

import app.chat.store.AppDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChannelApiTest {
    private val server = ChatServer().start()
    private lateinit var bob: String

    @Before
    fun signIn() {
        AppDispatchers.baseUrl = server.url
        AppDispatchers.token = server.signUp("alice")
        bob = server.userId(server.signUp("bob"))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun createsAGroupChannelWithTheMembers() = runBlocking {
        val channel = ChannelApi.createChannel("friends", listOf(bob))
        assertEquals(listOf(server.userId(AppDispatchers.token!!), bob), channel.recipients)
        assertEquals("friends", server.channels.getValue(channel.id)["name"].toString().trim('"'))
    }

    @Test
    fun fiftyMembersFailBeforeAnyRequest() {
        val error = assertThrows(Exception::class.java) { runBlocking { ChannelApi.createChannel("crowd", List(50) { bob }) } }
        assertEquals("Too many members, maximum is 49", error.message)
        assertEquals(0, server.received.size)
    }

    @Test
    fun anErrorAnswerIsThrownWithItsMessage() {
        val error = assertThrows(Error::class.java) { runBlocking { ChannelApi.createChannel("x", listOf("NOBODY")) } }
        assertEquals("No user NOBODY", error.message)
    }

    @Test
    fun removesARecipientAndThrowsTheStatusWhenRefused() = runBlocking {
        val channel = ChannelApi.createChannel("friends", listOf(bob))
        ChannelApi.removeRecipient(channel.id, bob)
        assertEquals("[\"${server.userId(AppDispatchers.token!!)}\"]", server.channels.getValue(channel.id)["recipients"].toString())
        val error = assertThrows(Error::class.java) { runBlocking { ChannelApi.removeRecipient(channel.id, bob) } }
        assertEquals("404 Not Found", error.message)
    }
}
