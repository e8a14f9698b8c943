package app.ui

/** What MainActivity asks of the activity component when it is injected. */
interface MainEntryPoint

/** What ShareTargetActivity asks of the activity component when it is injected. */
interface ShareTargetEntryPoint
