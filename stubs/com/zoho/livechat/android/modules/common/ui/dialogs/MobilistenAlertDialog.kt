// Stand-in for the chat SDK's MobilistenAlertDialog: the builder its dialogs start from.
package com.zoho.livechat.android.modules.common.ui.dialogs

import android.app.Activity
import android.app.AlertDialog

object MobilistenAlertDialog {
    @JvmStatic
    fun getAlertDialogBuilder(activity: Activity): AlertDialog.Builder = AlertDialog.Builder(activity)
}
