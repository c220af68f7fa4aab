package fonts

/** Font styles: 0 normal, 1 italic. */
object FontStyles {
    fun areEqual(style: Int, other: Int): Boolean = style == other
}
