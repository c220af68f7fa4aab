package font.provider

/** The signing certificate of an installed package. */
class PackageSignature(bytes: ByteArray) : TrustedSignature(bytes)
