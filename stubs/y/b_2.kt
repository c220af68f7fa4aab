// Stand-in for Compose's LegacyTextFieldState: d = layoutResult.
package y

class b_2(private val layoutResult: Any? = null) {
    fun d(): Any? = layoutResult
}
