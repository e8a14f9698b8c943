// R8's name for media3's ExoPlayer.
package h3

typealias A_2 = androidx.media3.exoplayer.ExoPlayer
