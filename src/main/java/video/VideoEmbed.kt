package video

/** A video to play embedded: its id and the optional start time in seconds. */
class VideoEmbed(val videoId: String?, val timestamp: String?)
