// Stand-in for the chat SDK's PreferenceKey: the name a common preference is stored under.
package com.zoho.livechat.android.modules.commonpreferences.domain.entities

class PreferenceKey(val key: String)
