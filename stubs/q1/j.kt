// R8's name for the type of ComposeUiNode's node constructor (k.b); ComposeUiNode itself is published-internal.
package q1

typealias j = () -> Any?
