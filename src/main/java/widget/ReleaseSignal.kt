package widget

import kotlinx.coroutines.Job

// Completes when the given job does, e.g. when a press layer's animation ends.
class ReleaseSignal(private val done: Job)
{
    suspend fun await()
    {
        done.join()
    }
}
