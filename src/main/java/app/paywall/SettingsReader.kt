/*
 * Tracks whether Pro is unlocked and handles the three ways to change that: store purchase,
 * unlock-code redemption and restore. Pro state lives in proFlow and is recomputed by
 * refreshProState from the billing DataStore. redeemUnlockCode normalizes, pattern-checks and
 * remotely verifies a code before saving it. purchasePro goes through RevenueCat only when
 * REVENUECAT_ENABLED is true, and init configures Purchases under that same flag, so
 * sharedInstance is set up before it is used.
 */
package app.paywall

import android.app.Activity
import android.content.Context

import androidx.datastore.preferences.core.edit

import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.purchaseWith

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class SettingsReader(
    private val context: Context,
) : SettingsRepository {
    /**
     * OR'd with the presence of a stored license code whenever refreshProState recomputes proFlow.
     */
    private var localUnlock = false

    init {
        // RevenueCat is only set up when a real key is present and store billing is switched on.
        if (!REVENUECAT_API_KEY.isBlank() && REVENUECAT_ENABLED) {
            Purchases.configure(PurchasesConfiguration.Builder(context, REVENUECAT_API_KEY).build())
        }
    }

    /**
     * Starts false and changes only through refreshProState or a successful purchase, so callers
     * must refresh once before a saved code shows as Pro.
     */
    private val proFlow = MutableStateFlow(false)

    override val proState: StateFlow<Boolean> = proFlow.asStateFlow()

    /**
     * Seeded from the fixed getProducts list. restorePurchases resets it to that same list rather
     * than querying a store.
     */
    private val offeringsFlow = MutableStateFlow(getProducts())

    override val offeringsState: StateFlow<List<ProductInfo>> = offeringsFlow.asStateFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override suspend fun refreshProState() {
        // first() takes one snapshot of the preferences instead of collecting updates.
        val prefs = context.billingStore.data.first()
        // Checks only that a code is saved, not that it still verifies. For example, if
        // "AMB-7K2P-9QRS" is stored, the result is true even when localUnlock is false.
        proFlow.value = localUnlock || prefs[webLicenseCodeKey] != null
    }

    override suspend fun purchasePro(activity: Activity): AppResult<Unit> {
        if (!REVENUECAT_ENABLED) {
            return AppResult.Error("Buy Pro on shop.example, then enter your unlock code.")
        }
        // runCatching turns any exception from loading offerings into null, which becomes the
        // error return.
        val offerings = runCatching { Purchases.sharedInstance.awaitOfferings() }.getOrNull()
            ?: return AppResult.Error("Unable to load offerings. Check Play Billing setup.")
        // Picks the first package whose id is exactly ambiance_pro_unlock or contains "pro" or
        // "life" in any case, so "lifetime_unlock" also matches.
        val proPackage = offerings.current?.availablePackages?.firstOrNull {
            it.product.id == "ambiance_pro_unlock" ||
                it.product.id.contains("pro", ignoreCase = true) ||
                it.product.id.contains("life", ignoreCase = true)
        } ?: return AppResult.Error("Pro unlock is not available on this device.")
        // Suspends until RevenueCat calls exactly one of the two callbacks, which resumes the
        // coroutine once.
        return suspendCancellableCoroutine<AppResult<Unit>> { cont ->
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(activity, proPackage).build(),
                onError = { error, _ -> cont.resume(AppResult.Error(error.message)) },
                onSuccess = { _, _ ->
                    proFlow.value = true
                    cont.resume(AppResult.Success(Unit))
                },
            )
        }
    }

    override suspend fun redeemUnlockCode(code: String): AppResult<Unit> {
        // Trims, uppercases and strips all whitespace, so " amb-7k2p-9qr s " becomes
        // "AMB-7K2P-9QRS".
        val normalized = code.trim().uppercase().replace("\\s+".toRegex(), "")
        // Malformed input is rejected locally and never reaches BillingVerifier.
        if (!CODE_PATTERN.matches(normalized)) {
            return AppResult.Error("Enter a code like AMB-XXXX-XXXX.")
        }
        // A failed Result, such as a network error, counts as false and is reported as an invalid
        // code.
        val valid = withContext(Dispatchers.IO) { BillingVerifier.verifyCode(normalized).getOrDefault(false) }
        if (!valid) return AppResult.Error("That unlock code is not valid.")

        // The code is saved only after it verifies. The refresh that follows then sees the key and
        // sets proFlow to true.
        context.billingStore.edit { it[webLicenseCodeKey] = normalized }
        refreshProState()
        return AppResult.Success(Unit)
    }

    override suspend fun restorePurchases() {
        offeringsFlow.value = getProducts()
        refreshProState()
    }

    /**
     * A saved license code is re-verified first. Only if that fails is the debug flag checked, and
     * the state is refreshed on every path.
     */
    override suspend fun restoreDebugUnlock(): AppResult<Unit> {
        val prefs = context.billingStore.data.first()
        val webLicense = prefs[webLicenseCodeKey]
        if (webLicense != null && withContext(Dispatchers.IO) { BillingVerifier.verifyCode(webLicense).getOrDefault(false) }) {
            refreshProState()
            return AppResult.Success(Unit)
        }
        val unlocked = context.billingStore.data.first()[debugProUnlockedKey] == true
        refreshProState()
        return if (unlocked) AppResult.Success(Unit) else AppResult.Error("No local debug unlock to restore.")
    }

    companion object {
        private const val REVENUECAT_API_KEY = "YOUR_REVENUECAT_API_KEY"

        // Store billing through RevenueCat is switched off; Pro is sold through unlock codes.
        private const val REVENUECAT_ENABLED = false

        private val CODE_PATTERN = Regex("^AMB-[23456789ABCDEFGHJKLMNPQRSTUVWXYZ]{4}-[23456789ABCDEFGHJKLMNPQRSTUVWXYZ]{4}$")

        /**
         * Returns a fixed single-item list that does not depend on RevenueCat offerings.
         */
        fun getProducts(): List<ProductInfo> = listOf(
            ProductInfo(
                id = "ambiance_pro_unlock",
                priceLabel = "$20 NZD",
            ),
        )
    }
}
