/*
 * Defines the row kinds a message list can hold, plus the small holder classes that two of these
 * row kinds wrap.
 */
package rows

/** One row of a message list. */
sealed interface Row

class MessageContent(val text: String?)

class Author(val name: String?)

class TextRow(val content: MessageContent) : Row

class AuthorRow(val author: Author) : Row

class PlainRow(val text: String) : Row

class ImageRow(val text: String) : Row

class OtherRow : Row
