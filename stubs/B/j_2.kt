// Stand-in for Compose's compiled Layout step that stores a new composite key hash on the node.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package B

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object j_2 {
    fun o(hash: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, block)
    }
}
