// Stand-in for kotlinx.coroutines' completable job: k = complete it with a failure.
package n3

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class b0_2(val a: CompletableJob = Job()) {
    fun k(cause: Throwable) {
        a.completeExceptionally(cause)
    }
}
