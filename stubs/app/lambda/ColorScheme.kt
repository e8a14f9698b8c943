// Stands in for material3's ColorScheme in the Java-callable shape ProgressUpdateLambda uses: its
// colour getters are value-class members whose compiled names Java can't spell. Hands on to the real one.
package app.lambda

class ColorScheme(private val scheme: androidx.compose.material3.ColorScheme) {
    fun getPrimary_0d7_KjU(): Long = scheme.primary.value.toLong()

    fun getOnSurface_0d7_KjU(): Long = scheme.onSurface.value.toLong()
}
