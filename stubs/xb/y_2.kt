// Stands in for kotlinx-serialization's internal EnumDescriptor: the descriptor g0_2 of an enum named [serialName].
package xb

class y_2(serialName: String, elementsCount: Int) : g0_2(serialName, elementsCount)
