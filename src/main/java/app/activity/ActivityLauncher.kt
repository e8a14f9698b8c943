package app.activity

/** A launcher registered for an activity result, launched with its input. */
typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
