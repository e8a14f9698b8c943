/*
 * Holds one Server row, in the column order selectAll reads.
 */
package app.database

data class Server(
    val id: String,
    val owner: String,
    val name: String,
    val description: String?,
    val iconId: String?,
    val bannerId: String?,
    val flags: Long?,
)
