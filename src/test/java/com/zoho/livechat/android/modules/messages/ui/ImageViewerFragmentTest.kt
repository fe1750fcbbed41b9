/*
 * Checks the full-screen image viewer opened from a chat: its starting page, page titles, sharing,
 * a shrinking message list and closing. Two image messages with one-byte files are stored and
 * ChatActivity is built for their chat. A row tap then opens ImageViewerFragment, and the test
 * drives its pager and toolbar, idling the main looper so posted updates land.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.zoho.livechat.android.R
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.ImageUtils
import java.io.File
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ImageViewerFragmentTest {
    @Test
    fun pagesThroughTheChatImagesAndSharesOne() {
        // The message times 1000 and 2000 also name the files and the senders, so each page title
        // can be matched to its image.
        val files = listOf(1000L, 2000L).map { time ->
            val file = File(ImageUtils.getFilesDirectory(), "$time.png").apply { writeBytes(byteArrayOf(1)) }
            MessagesRepository.getInstance(RuntimeEnvironment.getApplication())
                .add(Message("i$time", "iv1", Message.Type.Image, time, sender = "Ann $time", attachment = Message.Attachment("image/png", 1, file.name, file.path, null, "image/png")))
            file
        }
        CursorUtility.syncConversation(SalesIQChat("iv1", "conv_iv1", "visitor", 2))
        val activity = Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("chid", "iv1")).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // newest first: the older image is the second row
        activity.chatFragment!!.chatViewHolder.messages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        looper.idle()
        val viewer = activity.supportFragmentManager.fragments.last() as ImageViewerFragment
        assertEquals(View.GONE, activity.toolbar.visibility)
        // The viewer opens on the tapped, older image. Pages run oldest first, so page 1 is the
        // newer one.
        assertEquals(0, viewer.imagePager.currentItem)
        assertEquals("Ann 1000", viewer.toolbar.title)

        viewer.imagePager.currentItem = 1
        assertEquals("Ann 2000", viewer.toolbar.title)
        viewer.toolbar.menu.performIdentifierAction(R.id.share_image, 0)
        // Sharing starts a chooser. The send intent sits inside it as EXTRA_INTENT and carries the
        // file uri as its stream.
        val send = shadowOf(activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.fromFile(files[1]), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // the message list shrinks on reload; a page selected before the pager catches up is not read
        MessagesRepository.getInstance(activity.application).add(Message("i1000", "iv1", Message.Type.Text, 1000L, "removed"))
        // Loaded on a separate thread and joined, so the view model holds the shorter list before
        // the main looper delivers it to the pager.
        thread { viewer.viewModel.loadMessages("iv1") }.join()
        viewer.imagePager.currentItem = 0
        viewer.imagePager.currentItem = 1
        looper.idle()
        assertEquals(1, viewer.imagePager.adapter!!.count)
        assertEquals("Ann 2000", viewer.toolbar.title)

        // Back closes the viewer and brings back the activity toolbar that it hid.
        activity.onBackPressed()
        looper.idle()
        assertEquals(View.VISIBLE, activity.toolbar.visibility)
    }
}
