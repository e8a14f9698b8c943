// foundation-layout's FillElement (private to its file there) as the type R8's c_2.c is declared with: the fill modifier.
package androidx.compose.foundation.layout

typealias FillElement = androidx.compose.ui.Modifier
