package color.space

/** Color models packed as (component count shl 32) or id. */
object ColorModel {
    const val RGB = 3L shl 32

    fun describe(model: Long): String = if (model == RGB) "Rgb" else "Unknown"

    fun areEqual(model: Long, other: Long): Boolean = model == other
}
