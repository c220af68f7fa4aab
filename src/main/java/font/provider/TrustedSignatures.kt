package font.provider

object TrustedSignatures {
    // Placeholders: no real package carries these bytes, so no installed package is trusted yet.
    @JvmField
    val SIGNATURES = arrayOf(
        TrustedSignature("placeholder-release-signature".toByteArray()),
        TrustedSignature("placeholder-debug-signature".toByteArray())
    )
}
