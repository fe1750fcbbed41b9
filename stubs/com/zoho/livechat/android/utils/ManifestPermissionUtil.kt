// Stand-in for the chat SDK's ManifestPermissionUtil: remembers the permissions the user blocked.
package com.zoho.livechat.android.utils

object ManifestPermissionUtil {
    val blockedPermissions = LinkedHashSet<String>()

    @JvmStatic
    fun addBlockPermission(permission: String) {
        blockedPermissions.add(permission)
    }
}
