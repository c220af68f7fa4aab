// Stand-in for the licence server that verifies unlock codes: it can't be reached here, so it refuses every code.
package app.paywall

object BillingVerifier {
    fun verifyCode(code: String): Result<Boolean> = Result.success(false)
}
