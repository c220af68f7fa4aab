/*
 * Two composable bodies sit behind one Function3, chosen by caseIndex. Case 0 reads data as a
 * String and draws PaywallComponents.SectionTitle; any other case reads data as a Boolean State
 * and passes one of two fixed texts to V2_2.b. Both bodies check the Compose change bits first and
 * skip the group when nothing changed and the composer allows skipping.
 */
package app.mixer2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import G.V2_2

/**
 * Section title of the grid, or the label of the unlock code toggle button.
 */
class ButtonContent(
    val caseIndex: Int,
    val data: Any,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Meaningful only outside case 0; in case 0 data is a String, and reading this would throw
     * ClassCastException.
     */
    private val show: State<Boolean> get() = data as State<Boolean>

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // Mask 17 covers the force bit and bit 4; a value of exactly 16 with skipping
                // allowed means the body can be skipped.
                val int = changed and 17
                if (int != 16 || !composer.skipping) {
                    PaywallComponents.SectionTitle(data as String, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                val int = changed and 17
                if (int != 16 || !composer.skipping) {
                    // Reading show.value inside the body makes this content depend on that State,
                    // so a change to it recomposes here.
                    val text = if (show.value) {
                        "Hide unlock code"
                    } else {
                        "I already have a code"
                    }
                    V2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
