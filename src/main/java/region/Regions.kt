package region

/** Regional presets: measurement system and date pattern. */
object Regions {
    val us = "imperial" to "MM/dd/yyyy"
    val eastAsia = "metric" to "yyyy/MM/dd"
    val gb = "imperial" to "dd/MM/yyyy"
    val fallback = "metric" to "dd.MM.yyyy"
}
