// The renamer's name for ktor-utils' Logger.
package logging

typealias Logger = io.ktor.util.logging.Logger
