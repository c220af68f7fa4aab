// Stand-in for Compose's compiled columnMeasurePolicy (a), with the top arrangement folded in.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.mixer2.run

object v_2 {
    /**
     * The changed flags are ignored here; Compose's compiled function reads them.
     */
    fun a(alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        lateinit var policy: MeasurePolicy
        run(composer, 0) { policy = columnMeasurePolicy(Arrangement.Top, alignment) }
        return policy
    }
}
