package app.picker

/** A row of a picker as its click callback hands it on. */
class PickerEntry(val label: String)
