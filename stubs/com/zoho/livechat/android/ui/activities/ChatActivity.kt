// Stand-in for the chat SDK's ChatActivity: the chat screen ZohoLiveChat.Chat.open starts (extra "chid";
// none for a new chat). It holds the toolbar and the ChatFragment, and hands it the activity results.
package com.zoho.livechat.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.modules.messages.ui.ChatFragment
import com.zoho.livechat.android.ui.fragments.BaseFragment

class ChatActivity : AppCompatActivity() {
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = Toolbar(this)
        val container = FrameLayout(this).apply { id = R.id.siq_fragment_container }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        setSupportActionBar(toolbar)
        if (savedInstanceState == null) {
            val fragment = ChatFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(container.id, fragment, "chat").commitNow()
        }
        ZohoLiveChat.Chat.getListener()?.handleChatViewOpen(intent.getStringExtra("chid"))
    }

    val chatFragment: ChatFragment? get() = supportFragmentManager.findFragmentByTag("chat") as? ChatFragment

    fun setToolBarVisibility(visibility: Int) {
        toolbar.visibility = visibility
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        chatFragment?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val top = supportFragmentManager.fragments.lastOrNull() as? BaseFragment
        if (top == null || !top.onBackPressed()) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) ZohoLiveChat.Chat.getListener()?.handleChatViewClose(intent.getStringExtra("chid"))
    }
}
