// Stands in for kotlinx-serialization's internal PluginGeneratedSerialDescriptor: a descriptor of [elementsCount] elements added one by one (j = addElement).
package xb

open class g0_2(val serialName: String, val elementsCount: Int) {
    val names = ArrayList<String>(elementsCount)
    val optional = ArrayList<Boolean>(elementsCount)

    fun j(name: String, isOptional: Boolean) {
        names += name
        optional += isOptional
    }
}
