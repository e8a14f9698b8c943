// R8's name for kotlinx-serialization's SerialDescriptor: e() = elementsCount, f(i) = getElementName,
// g(i) = getElementAnnotations.
package vb

import kotlinx.serialization.descriptors.SerialDescriptor

typealias g_2 = SerialDescriptor

fun SerialDescriptor.e(): Int = elementsCount
fun SerialDescriptor.f(index: Int): String = getElementName(index)
fun SerialDescriptor.g(index: Int): List<Annotation> = getElementAnnotations(index)
