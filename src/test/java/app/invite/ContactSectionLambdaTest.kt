package app.invite

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import app.chat.store.AppDispatchers
import app.conversation.ConversationList
import app.model.schema.Relationship
import app.screenTexts
import app.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactSectionLambdaTest {
    @Test
    fun headersCountRelationshipsByTypeAndPresence() { // G6-J15
        AppDispatchers.contacts.relationships.addAll(listOf(
            Relationship("Blocked", null), Relationship("Incoming", null), Relationship("Incoming", null),
            Relationship("Outgoing", null), Relationship("Friend", true), Relationship("Friend", false),
            Relationship("Friend", null),
        ))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                ContactSectionLambda(0)(null, ContactTabState(3, false))
                for (variant in 1..5) ContactSectionLambda(variant)(null, null)
                ContactSectionLambda(6)(null, ConversationList(12))
                ContactSectionLambda(7)(null, null)
                ContactSectionLambda(-1)(null, null)
            }
        }
        settle { activity.screenTexts().isNotEmpty() }
        assertEquals(
            listOf("3", "Blocked — 1", "Incoming requests — 2", "Outgoing requests — 1", "Online — 1", "Offline — 1", "12", "Friends", "Others"),
            activity.screenTexts(),
        )
        AppDispatchers.contacts.relationships.clear()
    }
}
