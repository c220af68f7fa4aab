// Stand-in for Compose's ComposedModifier functions: b = composed(factory), d = materialize.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package V

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import app.mixer2.erased

object a_2 {
    // The compiled factory goes through an erased cast: a cast to the composable type would check its arity.
    fun b(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(factory = erased<@Composable Modifier.() -> Modifier>(factory))

    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
