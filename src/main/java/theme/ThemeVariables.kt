package theme

import org.json.JSONObject

/** CSS custom properties ("--name: value") that give a web page the app's colours. */
class ThemeVariables(val variables: Map<String, String>) {
    fun css(): String = ":root {" + variables.entries.joinToString("") { (name, value) -> " --$name: $value;" } + " }"

    /** Script that adds [css] to the page as a style element. */
    fun styleScript(): String =
        "(function(){var s=document.createElement('style');s.textContent=${JSONObject.quote(css())};document.head.appendChild(s);})()"
}
