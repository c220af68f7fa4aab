/*
 * Produces Android Typefaces for a weight and style, either as defaults or from a FontFamily.
 */
package fonts

import android.graphics.Typeface

interface TypefaceFactory {
    fun loadDefault(weight: FontWeight, style: Int): Typeface
    fun createTypefaceFromFamily(fontFamily: FontFamily, weight: FontWeight, style: Int): Typeface
}
