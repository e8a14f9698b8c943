// The renamer's names for kotlinx-serialization's descriptors: SerialElement = SerialDescriptor (with its
// elementName, elementDescriptor and serialName), ClassSerialDescriptorBuilder, SerialKinds.valueKind = CONTEXTUAL.
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

typealias SerialElement = SerialDescriptor
typealias ClassSerialDescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

object SerialKinds {
    val valueKind: SerialKind = SerialKind.CONTEXTUAL
}

fun SerialDescriptor.elementName(index: Int): String = getElementName(index)
fun SerialDescriptor.elementDescriptor(index: Int): SerialDescriptor = getElementDescriptor(index)
fun SerialDescriptor.serialName(): String = serialName
