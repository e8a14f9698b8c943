package format

/** A date format by its pattern (android.text.format.DateFormat letters). */
class DateFormatter(val pattern: String)
