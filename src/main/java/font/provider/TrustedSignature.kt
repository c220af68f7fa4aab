package font.provider

/** A signing certificate; equal to any other with the same bytes. */
open class TrustedSignature(private val bytes: ByteArray) {
    override fun equals(other: Any?) = other is TrustedSignature && bytes.contentEquals(other.bytes)
    override fun hashCode() = bytes.contentHashCode()
}
