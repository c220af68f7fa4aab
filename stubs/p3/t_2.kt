// Stand-in for Play services' DuplicateTaskCompletionException (its constructor is private).
package p3

class t_2(message: String, cause: Throwable?) : IllegalStateException(message, cause)
