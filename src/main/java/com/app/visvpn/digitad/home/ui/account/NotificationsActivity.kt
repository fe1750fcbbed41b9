package com.app.visvpn.digitad.home.ui.account

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppBarDividerBinding
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.ui.account.adapter.NotificationsAdapter
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.NotificationsList
import com.app.visvpn.koin.model.NotificationsResponse
import res.R

/**
 * The backend's notifications for this account; tapping an unread one marks it read.
 */
class NotificationsActivity : BaseActivity(), NotificationsAdapter.NotificationClickListener {

    private lateinit var recyclerView: RecyclerView
    private var notificationsAdapter: NotificationsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        setContentView(R.layout.activity_notifications)

        val header = AppBarDividerBinding.bind(findViewById(R.id.header))
        header.titleText.text = getString(R.string.notifications_title)
        header.leftImage.setOnClickListener { finish() }
        recyclerView = findViewById(R.id.recyclerView)

        mainViewModel.notificationsResult.observe(this) { showNotifications(it) }
        startAnim()
        mainViewModel.fetchNotifications(sharedPreferenceManager.getAccountId()!!)
    }

    private fun showNotifications(response: NotificationsResponse?) {
        stopAnim()
        val notifications = response?.listNotifications ?: return
        notificationsAdapter = NotificationsAdapter(ArrayList(notifications), this)
        recyclerView.adapter = notificationsAdapter
    }

    override fun onNotificationSelected(notification: NotificationsList) {
        notificationsAdapter?.markReadById(notification.id)
    }
}
