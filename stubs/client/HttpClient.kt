// The renamer's name for ktor-client's HttpClient.
package client

typealias HttpClient = io.ktor.client.HttpClient
