// The renamer's name for compose-runtime's ComposableLambda.
package app.composable

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda
