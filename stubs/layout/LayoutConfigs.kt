// Stand-in for the text layout configuration holder; DEFAULT is its default configuration.
package layout

object LayoutConfigs {
    val DEFAULT: LayoutConfigs get() = this
}
