/*
 * Reads a boolean preference by passing the key and fallback to the common preferences repository
 * and returning its wrapped result unchanged.
 */
package com.zoho.livechat.android.modules.commonpreferences.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.commonpreferences.domain.repositories.BaseCommonPreferencesRepository

internal class GetDataFromSharedPreferencesUseCase(
    private val commonPreferencesRepository: BaseCommonPreferencesRepository
) {

    /**
     * Java callers also get an overload without the fallback, which then uses false.
     */
    @JvmOverloads
    fun getBoolean(preferenceKey: PreferenceKey, defaultValue: Boolean = false): SalesIQResult<Boolean> {
        return commonPreferencesRepository.getBoolean(preferenceKey, defaultValue)
    }
}
