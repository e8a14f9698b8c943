// The renamer's name for ktor-utils' Attributes.
package attributes

typealias AttributeMap = io.ktor.util.Attributes
