package scanning

import barcode.ScannedCode

/** Turns the codes found in a camera frame into one [onDetected] call. */
class BarcodeAnalyzer(val onDetected: (ScannedCode) -> Unit)
