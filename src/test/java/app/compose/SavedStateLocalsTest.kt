/*
 * Checks that SavedStateLocals.defaultSavedStateRegistryOwner is the same composition-local object
 * as the one in androidx.savedstate.compose.
 */
package app.compose

import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedStateLocalsTest {
    @Test
    fun usesComposeUisOwnLocalWhoseGetterIsNotDeprecated() {
        assertSame(LocalSavedStateRegistryOwner, SavedStateLocals.defaultSavedStateRegistryOwner)
    }
}
