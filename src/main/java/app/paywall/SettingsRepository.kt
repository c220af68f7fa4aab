package app.paywall

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

/** Pro state, products and the unlock calls; SettingsReader implements it. */
interface SettingsRepository {
    val proState: StateFlow<Boolean>
    val offeringsState: StateFlow<List<ProductInfo>>
    suspend fun refreshProState()
    suspend fun purchasePro(activity: Activity): AppResult<Unit>
    suspend fun redeemUnlockCode(code: String): AppResult<Unit>
    suspend fun restorePurchases()
    suspend fun restoreDebugUnlock(): AppResult<Unit>
}
