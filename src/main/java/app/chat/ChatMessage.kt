package app.chat

import app.model.schema.MessageBody
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** One row of the channel's message list. */
sealed class ChatMessage

/** A message being sent, shown before the server confirms it. */
data class ProspectiveMessage(val message: MessageBody) : ChatMessage()

/** A message whose sending failed. */
data class FailedMessage(val message: MessageBody) : ChatMessage()

/** The divider above the first message of a day. */
data class DateDividerItem(val date: LocalDate) : ChatMessage()

/** The placeholder shown while the messages load. */
object LoadingItem : ChatMessage()

/** The day as the divider shows it, in the device's locale. */
fun LocalDate.label(): String = format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
