package app.options

/** One option a picker offers; [value] is what choosing it stores. */
class Choice(val value: String)
