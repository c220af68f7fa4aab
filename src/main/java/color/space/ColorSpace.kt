/*
 * Defines the abstract base for color spaces. Each space has a name, an id and a model, which are
 * checked at construction. Subclasses supply the range, conversion and luminance methods, while
 * this class provides a string form and value-based equality.
 */
package color.space

/**
 * A ColorSpace is used to identify a specific organization of colors.
 */
abstract class ColorSpace(
    val name: String,
    val id: Int,
    val model: Long,
) {

    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and " +
                    "must contain at least 1 character"
        }
        // Ids outside -1..63 fail with IllegalArgumentException, so 64 is rejected while -1
        // passes.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun getMinValue(component: Int): Float
    abstract fun getMaxValue(component: Int): Float
    abstract fun toRgb(v1: Float, v2: Float, v3: Float): Long
    abstract fun getLuminance(r: Float, g: Float, b: Float): Float
    abstract fun convert(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long
    open val isWideGamut: Boolean get() = false
    final override fun toString() = buildString {
        append(name)
        append(" (id=")
        append(id)
        append(", model=")
        append(ColorModel.describe(model))
        append(')')
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so two different subclasses with the same name, id
        // and model are never equal.
        if (other === null || javaClass != other.javaClass) return false
        other as ColorSpace
        if (id != other.id) return false
        if (name != other.name) return false
        return ColorModel.areEqual(model, other.model)
    }
    override fun hashCode() = (31 * name.hashCode() + model.hashCode()) * 31 + id
}
