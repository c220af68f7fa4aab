/*
 * Maps a FontWeight and a style code to one of Android's four Typeface style constants. For
 * example, weight 700 with style 1 gives BOLD_ITALIC, and weight 500 with style 0 gives NORMAL.
 */
package fontutil

import android.graphics.Typeface
import fonts.FontWeight

object FontUtils {
    /** Weights from 600 count as bold; style 1 is italic. */
    fun getAndroidTypefaceStyle(weight: FontWeight, style: Int): Int {
        val bold = weight.weight >= 600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
