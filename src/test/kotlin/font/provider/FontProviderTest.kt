/*
 * Checks FontProvider under Robolectric: what isTrustedPackage answers for different signer lists,
 * system flags and package names, which Typeface style a weight and style argument produce, the
 * default typeface, the class-file name test, and which crypto engine class each constructor
 * variant creates. pkg builds the PackageInfo inputs, and Keys gives a test Provider a KeyFactory
 * service to hand back.
 */
package font.provider

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Typeface
import fonts.FontFamily
import fonts.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.Key
import java.security.KeyFactorySpi
import java.security.Provider
import java.security.spec.KeySpec
import javax.crypto.Cipher
import javax.crypto.Mac

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FontProviderTest {
    /**
     * Each signer string becomes a Signature of its UTF-8 bytes, kept in the order given, and
     * flags land on applicationInfo.flags so FLAG_SYSTEM can be set per case.
     */
    private fun pkg(name: String, flags: Int, vararg signers: String) = PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().also { it.flags = flags }
        signatures = signers.map { Signature(it.toByteArray()) }.toTypedArray()
    }

    @Test
    fun trustedPackageNeedsOneKnownSigner_storeCopiesOnlyTheFirstUnlessSystem() {
        val release = "placeholder-release-signature"
        val debug = "placeholder-debug-signature"
        // A package signed by debug alone passes, but adding release before it fails. For
        // com.android.vending, debug alone passes only with FLAG_SYSTEM set, while release alone
        // passes without it.
        assertTrue(FontProvider.isTrustedPackage(pkg("a.b", 0, debug)))
        assertFalse(FontProvider.isTrustedPackage(pkg("a.b", 0, release, debug)))
        assertFalse(FontProvider.isTrustedPackage(pkg("a.b", 0, "other")))
        assertFalse(FontProvider.isTrustedPackage(pkg("com.android.vending", 0, debug)))
        assertTrue(FontProvider.isTrustedPackage(pkg("com.android.vending", ApplicationInfo.FLAG_SYSTEM, debug)))
        assertTrue(FontProvider.isTrustedPackage(pkg("com.android.vending", 0, release)))
    }

    @Test
    fun weightAndStylePickTypefaceStyle() {
        val provider = FontProvider()
        // Weight 700 together with style argument 1 yields BOLD_ITALIC.
        assertEquals(Typeface.BOLD_ITALIC, provider.createTypefaceFromFamily(FontFamily(), FontWeight(700), 1).style)
        assertSame(Typeface.DEFAULT, provider.loadDefault(FontWeight.NORMAL, 0))
        // An upper-case .CLASS suffix still counts as a class file, so isNotClassFile gives false
        // for the name the lambda returns.
        assertFalse(FontProvider.isNotClassFile { "a/A.CLASS" })
    }

    /**
     * Every engine method returns null; the class only has to exist so the provider below can
     * register it under KeyFactory.RSA.
     */
    class Keys : KeyFactorySpi() {
        override fun engineGeneratePublic(spec: KeySpec?) = null
        override fun engineGeneratePrivate(spec: KeySpec?) = null
        override fun <T : KeySpec?> engineGetKeySpec(key: Key?, spec: Class<T>?) = null
        override fun engineTranslateKey(key: Key?) = null
    }

    @Test
    fun eachVariantFindsItsEngine_variantTwoInGivenProvider() {
        // With a null provider, variant 1 creates a Cipher, variant 3 a Mac, and the no-argument
        // constructor a Signature.
        assertTrue(FontProvider(1).createInstance(null) is Cipher)
        assertTrue(FontProvider(3).createInstance(null) is Mac)
        assertTrue(FontProvider().createInstance(null) is java.security.Signature)
        val provider = object : Provider("Test", "1", "") {
            init { put("KeyFactory.RSA", Keys::class.java.name) }
        }
        // Variant 2 must take its KeyFactory from the provider passed in, so the factory's
        // provider is that same object.
        assertSame(provider, (FontProvider(2).createInstance(provider) as java.security.KeyFactory).provider)
    }
}
