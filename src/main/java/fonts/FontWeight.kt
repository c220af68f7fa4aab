package fonts

/** A font weight, 100 (thin) to 1000; 400 is normal, 700 bold. */
data class FontWeight(val weight: Int) {
    companion object {
        val NORMAL = FontWeight(400)
    }
}
