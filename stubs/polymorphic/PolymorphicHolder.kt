// The renamer's name for kotlinx-serialization's PolymorphicSerializer.
package polymorphic

typealias PolymorphicHolder = kotlinx.serialization.PolymorphicSerializer<*>
