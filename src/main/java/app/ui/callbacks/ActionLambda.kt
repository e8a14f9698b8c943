/*
 * Writes a constraint design-info value into Compose semantics: invoke treats its argument as a
 * semantics receiver and stores value under the constraint key, using the first entry of the
 * properties table as the delegated property.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer2
import constraints.SemanticsProperties
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

/**
 * Stores [value] under the constraint semantics key of the receiver.
 */
class ActionLambda(@JvmField val value: Measurer2, @JvmField val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a SemanticsPropertyReceiver fails here with ClassCastException
        // before anything is written.
        val receiver = p1 as SemanticsPropertyReceiver
        val key: SemanticsPropertyKey<DesignInfoProvider> = SemanticsProperties.constraintKey
        val property: KProperty<*> = SemanticsProperties.properties[0]
        // Uses the key's delegate-style setValue, so the key's own handling of the receiver
        // decides where the value lands.
        key.setValue(receiver, property, value)
        return Unit
    }
}
