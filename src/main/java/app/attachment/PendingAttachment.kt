package app.attachment

/** An attachment picked but not sent yet, under the name its first-commit callers give it. */
typealias PendingAttachment = app.model.attachment.PendingAttachment
