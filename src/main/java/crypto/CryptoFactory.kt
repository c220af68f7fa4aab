package crypto

import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.NoSuchPaddingException

/** Creates a crypto engine instance, from [provider] or the default provider lookup when null. */
interface CryptoFactory {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createInstance(provider: Provider?): Any
}
