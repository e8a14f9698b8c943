package barcode

/** A code the scanner read: its text as encoded. */
class ScannedCode(val rawValue: String?)
