/*
 * Contract for logging an event at a level with an optional serializable payload, and for
 * releasing the logger.
 */
package logging

import java.io.Serializable

interface ErrorLogger {
    fun logEvent(level: Int, message: Serializable?)
    fun release()
}
