// R8's name for ktor-http's OutgoingContent.WriteChannelContent.
package Ma

typealias h_2 = io.ktor.http.content.OutgoingContent.WriteChannelContent
