package app.paywall

/** Result of a billing call: a value, or a message for the user. */
sealed class AppResult<out T> {
    data class Success<T>(val value: T) : AppResult<T>()
    data class Error(val message: String) : AppResult<Nothing>()
}
