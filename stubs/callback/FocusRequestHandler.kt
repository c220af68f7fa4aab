// Stand-in for Compose's focus request callback: handleRequest runs the request and tells whether it succeeded.
package callback

fun interface FocusRequestHandler {
    fun handleRequest(): Boolean
}
