package scanner

/** State a caller may hand to [CodeScanner]. */
class SharedState
