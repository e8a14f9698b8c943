/*
 * Checks the three safety-report senders against a local test server. Each schema files a report,
 * and an error answer surfaces as a thrown Error. The senders' suspend functions can also be
 * driven by hand with a raw Continuation, as a Java caller would.
 */
package app.chat2

import app.chat.store.AppDispatchers
import app.model.schema.ContentReportReason
import app.model.schema.ContentReportReasonV2
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class SafetyReportSenderTest {
    private val server = ChatServer().start()

    /**
     * Alice is signed in as the reporter, and mallory and message M1 exist as the targets of the
     * reports.
     */
    @Before
    fun signIn() {
        AppDispatchers.baseUrl = server.url
        AppDispatchers.token = server.signUp("alice")
        server.signUp("mallory")
        server.messages["M1"] = buildJsonObject {}
    }

    @After
    fun stop() = server.stop()

    @Test
    fun reportsInEachSchema() = runBlocking {
        postSafetyReport("mallory", ContentReportReason.Spam, "M1")
        postSafetyReportAlt("mallory", ContentReportReason.Illegal, "M1")
        // The V2 call sends no message id, and the stored report holds none.
        postSafetyReportV2("mallory", ContentReportReasonV2.Harassment, null)
        // Pulls the reason string out of each stored payload's JSON text and adds the unquoted
        // messageId, for example "Spam M1".
        assertEquals(
            listOf("Spam M1", "Illegal M1", "Harassment null"),
            server.reports.map { "${it["payload"]!!.toString().substringAfter("\"reason\":\"").substringBefore('"')} ${it["messageId"]?.toString()?.trim('"')}" },
        )
    }

    @Test
    fun anErrorAnswerIsThrownWithItsMessage() {
        // No user "nobody" exists, so the server refuses and its message is rethrown unchanged.
        val error = assertThrows(Error::class.java) { runBlocking { postSafetyReport("nobody", ContentReportReason.Spam, "M1") } }
        assertEquals("No user nobody", error.message)
    }

    @Test
    fun theFrameResumesThePostWhenTheAnswerComes() {
        val done = CompletableFuture<Result<Any?>>()
        // Completes the future with whatever Result the post resumes it with.
        val caller = Continuation<Any?>(EmptyCoroutineContext) { done.complete(it) }
        // A fast answer may finish the post before the call returns; then the result comes back directly.
        val first = SafetyReportSender.postSafetyReport("mallory", ContentReportReason.Spam, "M1", caller)
        if (first !== COROUTINE_SUSPENDED) done.complete(Result.success(first))
        assertEquals(Result.success(Unit), done.get(10, TimeUnit.SECONDS))
        assertEquals(1, server.reports.size)
        val failed = CompletableFuture<Result<Any?>>()
        // A failure can come back through the continuation or be thrown by the call itself; both
        // end up in the same future.
        runCatching { SafetyReportSender.postSafetyReportV2("nobody", ContentReportReasonV2.Spam, null, Continuation(EmptyCoroutineContext) { failed.complete(it) }) }
            .onFailure { failed.complete(Result.failure(it)) }
        assertEquals("No user nobody", failed.get(10, TimeUnit.SECONDS).exceptionOrNull()?.message)
    }
}
