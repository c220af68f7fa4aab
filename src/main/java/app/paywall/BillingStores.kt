/*
 * Declares one preferences DataStore named "billing", created once per process through the
 * delegate, plus the two keys that the paywall code reads and writes in it.
 */
package app.paywall

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.billingStore: DataStore<Preferences> by preferencesDataStore(name = "billing")

val debugProUnlockedKey = booleanPreferencesKey("debug_pro_unlocked")
val webLicenseCodeKey = stringPreferencesKey("web_license_code")
