/*
 * Runs the help screen and the screens it leads to under Robolectric, with no backend server. open
 * clicks a view and returns the next intent that the activity started, or null if it started none.
 * rows forces a layout so that a list's children exist. The tests register a mail handler, store a
 * user through SharedPreferenceManager, sync chats into the live chat library's local store and
 * put an article into ArticleViewModel.articles. They then check the intents that are started and
 * the rows that are shown.
 */
package com.app.visvpn.digitad.home.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIdsPrimary
import com.app.visvpn.digitad.home.ui.account.ArticleFragment
import com.app.visvpn.digitad.home.ui.account.LiveChatFragment
import com.app.visvpn.digitad.home.ui.account.adapter.ChatListAdapter
import com.app.visvpn.digitad.home.ui.help.HelpActivity
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import com.app.visvpn.koin.model.ChatList
import com.app.visvpn.koin.model.Users
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource
import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticleViewModel
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.ui.activities.ArticlesActivity
import com.zoho.livechat.android.ui.activities.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Help and what it opens: mail, terms, privacy, articles and the live chat (signed-in users only). */
@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {

    private fun open(activity: android.app.Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        // nextStartedActivity removes the intent it returns, so each open call sees only what its
        // own click started.
        return shadowOf(activity).nextStartedActivity
    }

    private fun rows(list: RecyclerView): List<View> {
        // Measures the list and lays it out in a 1000x2000 box so it attaches child views, without
        // idling the looper first.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun helpStartsMailTermsPrivacyAndArticles() {
        val mail = ComponentName("mail.app", "mail.app.Compose")
        // This gives the shadow package manager an activity that takes ACTION_SENDTO with the
        // mailto scheme, so the mail intent has a match.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        assertEquals("Help", help.findViewById<TextView>(ResourceIdsPrimary.toolbarTitle).text)

        // The mail intent carries a bare mailto: URI, and the address goes only in EXTRA_EMAIL,
        // where single() requires exactly one entry.
        val email = open(help, ResourceIdsPrimary.result_divider_4)!!
        assertEquals("mailto:", email.dataString)
        assertEquals("clients@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("https://www.provider.example/tos.php?movileview=true", open(help, ResourceIdsPrimary.result_divider_5)!!.dataString)
        assertEquals("https://www.provider.example/privacy-policy.php?movileview=true", open(help, ResourceIdsPrimary.result_divider_3)!!.dataString)
        // Articles open the in-app ArticleFragment, which is checked by component class name
        // rather than by URI.
        assertEquals(ArticleFragment::class.java.name, open(help, ResourceIdsPrimary.result_divider_1)!!.component!!.className)
    }

    @Test
    fun liveChatNeedsASignedInUser() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // With no stored user, the live chat button starts nothing and shows a toast instead.
        assertNull(open(help, ResourceIdsPrimary.result_divider_2))
        assertEquals("Please sign in to use this feature", ShadowToast.getTextOfLatestToast())

        SharedPreferenceManager(help).setUser(Users(auth = true, active = true, expired = false, allowLogin = true,
            expiry_date = "", ApiToken = "", totalSessionsAllowed = 5, loggedInSessions = 1, timestamp = 0, is_paid = false,
            isGuest = true, email = null, accountId = "acc-1", plan = "", support_email = "help@mail.example", uuid = "acc-1"))
        // After a user is stored, the same button starts LiveChatFragment.
        assertEquals(LiveChatFragment::class.java.name, open(help, ResourceIdsPrimary.result_divider_2)!!.component!!.className)
    }

    @Test
    fun liveChatListsTheChatsNewestFirstAndOpensOne() {
        // Chat old gets last-message time 1000 and chat new gets 2000, and the list must show
        // newest first, with each name written as # plus the chat id.
        listOf("old" to 1_000L, "new" to 2_000L).forEachIndexed { i, (id, time) ->
            CursorUtility.syncConversation(SalesIQChat(id, "c$i", "v", 3 - i * 3).apply {
                question = "Question $id"
                departmentName = "Support"
                setLastMessage(Message("m$i", id, Message.Type.Text, time, "hi"))
            })
        }
        val chat = Robolectric.buildActivity(LiveChatFragment::class.java).setup().get()
        val list = chat.findViewById<RecyclerView>(ResourceIdsPrimary.recyclerList)
        val names = rows(list).map { it.findViewById<TextView>(res.R.id.nameText).text.toString() }
        assertEquals(listOf("#new", "#old"), names)
        // a row that showed an unread count hides it when rebound to a chat with none
        val chats = listOf(2, 0).map { unread -> ChatList("c$unread", "", "Ann", "", "", "", unread, "", "hi", 0L, "", ColorDrawable()) }
        val adapter = ChatListAdapter(ArrayList(chats), chat)
        // Binding one holder to position 0 and then to position 1 reuses a row, so binding has to
        // set the unread view both visible and gone.
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals(View.VISIBLE, row.getUnreadView().visibility)
        adapter.bindViewHolder(row, 1)
        assertEquals(View.GONE, row.getUnreadView().visibility)
        // Row 1 is the older chat after sorting, and its intent is read from the application's
        // shadow rather than the screen's.
        rows(list)[1].performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        // The started chat screen gets the chat id under the extra chid.
        assertEquals("old", started.getStringExtra("chid"))
    }

    @Test
    fun articlesListTheKnowledgeBaseAndOpenOne() {
        // Putting an entry straight into ArticleViewModel.articles fills the list, and the row
        // shows the category's name.
        ArticleViewModel.articles["a1"] = SalesIQResource.Data("a1", "Setting up", "...", true,
            category = Resource.Category("c1", "Getting started"), createdTime = System.currentTimeMillis())
        val screen = Robolectric.buildActivity(ArticleFragment::class.java).setup().get()
        // single() fails unless exactly one row is attached.
        val row = rows(screen.findViewById(ResourceIdsPrimary.recyclerView)).single()
        assertEquals("Getting started", row.findViewById<TextView>(res.R.id.categoryText).text)
        row.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(ArticlesActivity::class.java.name, started.component!!.className)
        // The tapped row passes its article id under article_id.
        assertEquals("a1", started.getStringExtra("article_id"))
    }
}
