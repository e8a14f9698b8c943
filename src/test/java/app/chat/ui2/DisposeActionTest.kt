/*
 * Tests DisposeAction with two selectors. Selector 0 disposes the given DisposableHandle and
 * returns Unit, and selector 1 builds a SerialDescriptor from an ObjectSerializer. The file-level
 * suppression lets the test construct the internal ObjectSerializer of kotlinx.serialization.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat.ui2

import kotlinx.coroutines.DisposableHandle
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DisposeActionTest {
    @Test
    fun disposesTheHandle() {
        var disposed = false
        assertEquals(Unit, DisposeAction(DisposableHandle { disposed = true }, 0).invoke())
        assertTrue(disposed)
    }

    @Test
    fun buildsTheUnitObjectDescriptorWithItsAnnotations() {
        val serializer = ObjectSerializer("kotlin.Unit", Unit, arrayOf(SerialName("u")))
        val descriptor = DisposeAction(serializer, 1).invoke() as SerialDescriptor
        assertEquals("kotlin.Unit", descriptor.serialName)
        assertEquals(StructureKind.OBJECT, descriptor.kind)
        // The annotations given to the serializer come out on the descriptor.
        assertEquals(listOf(SerialName("u")), descriptor.annotations)
    }
}
