// Stand-in for Compose's ColorProducer: a = the colour (packed Long).
package G

fun interface d0_2 {
    fun a(): Long
}
