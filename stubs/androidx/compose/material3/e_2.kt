// R8's name for the indication type material3's ripple() returns (foundation's IndicationNodeFactory).
package androidx.compose.material3

typealias e_2 = androidx.compose.foundation.IndicationNodeFactory
