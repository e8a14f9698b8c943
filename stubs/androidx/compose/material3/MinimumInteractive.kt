// R8's name (c) for the instance of material3's internal MinimumInteractiveModifier, the element that
// minimumInteractiveComponentSize() adds.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.material3

import androidx.compose.ui.Modifier

val MinimumInteractiveModifier.c: Modifier get() = this
