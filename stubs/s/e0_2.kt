// Stand-in for Compose's compiled composed-modifier factory of the window insets paddings; case 2 = navigation bars.
package s

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class e0_2(arity: Int, val caseIndex: Int) : Lambda<Modifier>(arity), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = Modifier.navigationBarsPadding()
}
