// Stands in for kotlinx-serialization's internal EnumSerializer: [a] is its private array of the enum's constants.
package xb

class z(val serialName: String, val a: Array<out Enum<*>>)
