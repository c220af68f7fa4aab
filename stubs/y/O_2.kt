// Stand-in for Compose's compiled KeyboardOptions constructor: capitalization given, the rest defaulted (the mask).
package y

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization

fun O_2(capitalization: Int, mask: Int) = KeyboardOptions(
    capitalization = when (capitalization) {
        1 -> KeyboardCapitalization.Characters
        2 -> KeyboardCapitalization.Words
        3 -> KeyboardCapitalization.Sentences
        else -> KeyboardCapitalization.None
    }
)
