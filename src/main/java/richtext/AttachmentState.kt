package richtext

/** How a rendered message treats its content: whether taps on its links open them. */
class AttachmentState(val handlesLinks: Boolean)
