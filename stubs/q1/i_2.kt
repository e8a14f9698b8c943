// R8's name for the type of ComposeUiNode's composite-key-hash setter (k.j_2); ComposeUiNode itself is published-internal.
package q1

typealias i_2 = Function2<*, *, *>
