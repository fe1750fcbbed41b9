/*
 * Opens the knowledge base article screen on articles placed directly in
 * ArticleViewModel.articles, and checks the like animation and the closing of missing or disabled
 * articles. open builds SalesIQActivity with an article_id extra and idles the main looper so the
 * fragment has loaded before any check.
 */
package com.zoho.livechat.android.ui.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticleViewModel
import com.zoho.livechat.android.ui.activities.SalesIQActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {
    private fun open(id: String): SalesIQActivity {
        val activity = Robolectric.buildActivity(SalesIQActivity::class.java, Intent().putExtra("article_id", id)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun likeAnimatesToTheThanksView() {
        // An article with the flag true and 3 likes; its title should become the activity title,
        // and a like should show 4.
        ArticleViewModel.articles["a1"] = SalesIQResource.Data("a1", "Setup", "Steps", true, likes = 3)
        val activity = open("a1")
        val fragment = activity.supportFragmentManager.fragments.single() as ArticleFragment
        assertEquals("Setup", activity.title)
        fragment.likeLayout!!.performClick()
        // Two simulated seconds let the swap animation finish, so the thanks view is fully opaque
        // (alpha 1) and both buttons are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals("4", fragment.likeTextView.text)
        assertEquals(View.GONE, fragment.likeLayout!!.visibility)
        assertEquals(View.GONE, fragment.dislikeLayout!!.visibility)
        assertEquals(View.VISIBLE, fragment.thanksFeedbackView.visibility)
        assertEquals(1f, fragment.thanksFeedbackView.alpha)
    }

    @Test
    fun deletedOrDisabledArticleClosesItsScreen() {
        // No entry exists for this id, so the screen is expected to finish right away.
        assertTrue(open("missing").isFinishing)

        // With the flag false, the screen finishes and shows the deleted-or-disabled toast.
        ArticleViewModel.articles["off"] = SalesIQResource.Data("off", "Old", null, false)
        assertTrue(open("off").isFinishing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mobilisten_article_has_been_deleted_or_disabled), ShadowToast.getTextOfLatestToast())
    }
}
