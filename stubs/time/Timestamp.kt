// The renamer's name for java.util.Date.
package time

typealias Timestamp = java.util.Date
