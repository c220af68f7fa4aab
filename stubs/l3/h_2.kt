// Stand-in for Kotlin's compiled StringsKt: g0 = isBlank.
package l3

object h_2 {
    fun g0(text: CharSequence): Boolean = text.isBlank()
}
