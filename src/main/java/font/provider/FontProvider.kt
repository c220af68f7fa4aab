/*
 * Implements several small service interfaces in one class: typeface creation from a weight and
 * style, a wall-clock source, a factory for SHA-512 based crypto engines, and a logger whose
 * methods do nothing. The variant field picks which engine createInstance returns, and the
 * secondary constructors fix it at 21 or 6. The companion holds helpers that check a package's
 * single signing certificate against trusted signatures, build typefaces, and filter out .class
 * archive entries.
 */
package font.provider

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.util.Log
import archive.ArchiveEntry
import clock.ClockSource
import crypto.CryptoFactory
import fontcache.FontCache
import fontcache.FontRequest
import fontcache.FontRequestDefaults
import fonts.FontFamily
import fonts.FontStyles
import fonts.FontWeight
import fonts.TypefaceFactory
import fontutil.FontUtils
import logging.ErrorLogger
import scanner.FileScanner
import sources.ProviderSource
import java.io.Serializable
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

/**
 * Shared implementation of several small services (typeface lookup, clock, crypto engine
 * factory, no-op logger); [variant] selects the behaviour where they differ.
 */
@Suppress("deprecation")
open class FontProvider(@JvmField val variant: Int) : ClockSource, TypefaceFactory, ErrorLogger, CryptoFactory {

    /**
     * This constructor fixes variant at 21, so createInstance takes its fallback branch and
     * returns an RSA Signature.
     */
    constructor(source: ProviderSource) : this(21) {
        CopyOnWriteArrayList<Any>()
    }

    /**
     * This constructor fixes variant at 6, which also falls through to the Signature branch of
     * createInstance.
     */
    constructor() : this(6) {
        FontCache()
        val request = FontRequest()
        request.primary = FontRequestDefaults.PRIMARY
        request.secondary = FontRequestDefaults.SECONDARY
        request.level = 0
    }

    companion object {
        @JvmField
        var primaryInstance: FontProvider? = null

        @JvmField
        var secondaryInstance: FontProvider? = null

        @JvmStatic
        fun isTrustedPackage(packageInfo: PackageInfo?): Boolean {
            if (packageInfo == null) return false
            // This defaults to true, so only the two named packages are checked for system flags.
            // Any other package counts as system here and may match any trusted signature.
            var isSystemApp = true
            val packageName = packageInfo.packageName
            if ("com.android.vending" == packageName || "com.google.android.gms" == packageName) {
                val info = packageInfo.applicationInfo
                isSystemApp = info != null &&
                    (info.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
            }
            // A package with no signatures is rejected before any match is tried.
            if (packageInfo.signatures == null) return false
            // System copies may match any trusted signature, others only the first one
            val match = if (isSystemApp) {
                matchSignature(packageInfo, *TrustedSignatures.SIGNATURES)
            } else {
                matchSignature(packageInfo, TrustedSignatures.SIGNATURES[0])
            }
            return match != null
        }

        @JvmStatic
        fun matchSignature(packageInfo: PackageInfo, vararg signatures: TrustedSignature): TrustedSignature? {
            packageInfo.signatures?.let {
                // Zero signatures and several signatures both give null, so only a package with
                // exactly one signature is compared.
                if (it.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val sig = PackageSignature(packageInfo.signatures!![0].toByteArray())
                for (i in signatures.indices) {
                    // The first trusted entry whose equals accepts the package signature is
                    // returned, so the order of the arguments decides which entry comes back.
                    if (signatures[i].equals(sig)) {
                        return signatures[i]
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun createTypeface(family: String?, weight: FontWeight, style: Int): Typeface {
            // A plain style, normal weight and no family give the shared default typeface. With no
            // family in any other case, the default for the mapped Android style is used.
            return if (FontStyles.areEqual(style, 0) && weight == FontWeight.NORMAL && (family == null || family.isEmpty())) {
                Typeface.DEFAULT
            } else {
                val typefaceStyle = FontUtils.getAndroidTypefaceStyle(weight, style)
                if (family == null || family.isEmpty()) Typeface.defaultFromStyle(typefaceStyle)
                else Typeface.create(family, typefaceStyle)
            }
        }

        @JvmStatic
        fun isNotClassFile(entry: ArchiveEntry): Boolean {
            @Suppress("UNUSED_VARIABLE")
            val root = FileScanner.rootEntry
            // Only the name suffix decides, and case is ignored, so Foo.CLASS is also excluded.
            return !entry.name().endsWith(".class", ignoreCase = true)
        }
    }

    override fun loadDefault(weight: FontWeight, style: Int): Typeface =
        createTypeface(null, weight, style)

    override fun createTypefaceFromFamily(
        fontFamily: FontFamily,
        weight: FontWeight,
        style: Int
    ): Typeface {
        // Integer division reduces the weight to hundreds. For example, 350 becomes 3 and maps to
        // sans-serif-light, while 600 becomes 6 and falls to sans-serif.
        val fontWeight = weight.weight / 100 // normalize
        val genericFontFamily = when (fontWeight) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        return genericFontFamily.takeIf { it.isNotEmpty() }?.run {
            val typeface = createTypeface(this, weight, style)
            // A typeface equal to the plain default, or to the no-family typeface for this style,
            // counts as not found and leads to the sans-serif fallback below.
            typeface.takeUnless { it == Typeface.create(Typeface.DEFAULT, FontUtils.getAndroidTypefaceStyle(weight, style)) }
               ?.takeUnless { it == createTypeface(null, weight, style) }
        } ?: createTypeface("sans-serif", weight, style)
    }
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createInstance(provider: Provider?): Any {
        // Variant 1 gives an RSA-OAEP Cipher, 2 an RSA KeyFactory, 3 an HMAC, and any other value
        // an RSA Signature, each with SHA-512 where it takes a digest. A null provider uses the
        // default provider lookup.
        return when (variant) {
            1 -> if (provider == null) {
                Cipher.getInstance("RSA/ECB/OAEPWithSHA-512AndMGF1Padding")
            } else {
                Cipher.getInstance("RSA/ECB/OAEPWithSHA-512AndMGF1Padding", provider)
            }
            2 -> if (provider == null) {
                KeyFactory.getInstance("RSA")
            } else {
                KeyFactory.getInstance("RSA", provider)
            }
            3 -> if (provider == null) {
                Mac.getInstance("HmacSHA512")
            } else {
                Mac.getInstance("HmacSHA512", provider)
            }
            else -> if (provider == null) {
                java.security.Signature.getInstance("SHA512withRSA")
            } else {
                java.security.Signature.getInstance("SHA512withRSA", provider)
            }
        }
    }
    /**
     * This returns wall-clock time, which can jump when the system clock is changed.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
    override fun release() {
    }
    override fun logEvent(level: Int, message: Serializable?) {
    }
    /**
     * This always reports false whatever the input, and subclasses may override it because it is
     * open.
     */
    open fun isEmptySequence(sequence: CharSequence): Boolean {
        return false
    }

}
