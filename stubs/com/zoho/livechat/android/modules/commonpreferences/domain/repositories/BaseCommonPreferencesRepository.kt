// Stand-in for the chat SDK's BaseCommonPreferencesRepository: the read side of its common preferences.
package com.zoho.livechat.android.modules.commonpreferences.domain.repositories

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey

internal interface BaseCommonPreferencesRepository {
    fun getBoolean(preferenceKey: PreferenceKey, defaultValue: Boolean): SalesIQResult<Boolean>
}
