// Stand-in for kotlinx.coroutines' launch with default arguments (null context and start).
package n3

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object z_2 {
    fun r(scope: x_2, context: CoroutineContext?, start: CoroutineStart?, block: suspend x_2.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
