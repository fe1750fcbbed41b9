// Stand-in for the chat SDK's RequestLogDialog: asks the visitor whether to send the app's logs to the operator.
package com.zoho.livechat.android.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

class RequestLogDialog(private val activity: Activity?, private val listener: DialogInterface.OnClickListener) {
    private var logs: List<String> = emptyList()

    fun init(logs: ArrayList<String>) {
        this.logs = logs
    }

    fun showDialog() {
        activity ?: return
        AlertDialog.Builder(activity)
            .setTitle("Send logs to the operator?")
            .setMessage(logs.joinToString("\n"))
            .setPositiveButton("Send", listener)
            .setNegativeButton("Cancel", listener)
            .show()
    }
}
