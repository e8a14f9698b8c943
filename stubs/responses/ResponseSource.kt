// The renamer's name for ktor-client's ProgressListener.
package responses

typealias ResponseSource = io.ktor.client.content.ProgressListener
