/*
 * Gives a server id its own type over a plain String.
 */
package app.model.ids

@JvmInline
value class ServerId(val id: String)
