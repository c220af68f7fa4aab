/*
 * Two generic font family names: sans-serif first, serif second.
 */
package fontcache

object FontRequestDefaults {
    const val PRIMARY = "sans-serif"
    const val SECONDARY = "serif"
}
