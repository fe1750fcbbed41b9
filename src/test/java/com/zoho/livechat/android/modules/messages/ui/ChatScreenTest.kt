package com.zoho.livechat.android.modules.messages.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenFileProvider
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.SalesIQCache
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ChatScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val messages get() = MessagesRepository.getInstance(app)

    private fun settle(until: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("the chat screen did not settle")
    }

    /** Opens the chat through the public API, as the app's chat list does. */
    private fun openChat(chid: String, status: Int = 2): ChatActivity {
        CursorUtility.syncConversation(SalesIQChat(chid, "conv_$chid", "visitor", status).apply { rchatid = "r$chid" })
        ZohoLiveChat.Chat.open(chid)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    private fun broadcast(vararg extras: Pair<String, Any>) {
        val intent = Intent("receivelivechat")
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
    }

    @Test
    fun broadcastsRefreshEndAndTypeInTheChat() {
        val activity = openChat("b1")
        val fragment = activity.chatFragment!!
        broadcast("message" to "ontyping", "chid" to "rb1", "typing" to true)
        settle { activity.toolbar.subtitle == app.getString(R.string.livechat_messages_operator_typing) }
        broadcast("message" to "ontyping", "chid" to "other", "typing" to true)
        settle { activity.toolbar.subtitle == null }

        CursorUtility.syncConversation(SalesIQChat("b1", "conv_b1", "visitor", 4))
        broadcast("message" to "refreshchat", "chid" to "b1", "endchat" to true)
        settle { fragment.salesIQChat?.status == 4 }
        assertEquals(View.GONE, fragment.chatViewHolder.inputParentLayout.visibility)
        assertEquals(View.GONE, fragment.chatViewHolder.timerLayout.visibility)
    }

    private fun providerUri(name: String, length: Long? = null, bytes: ByteArray = ByteArray(0)): Uri {
        val file = File(ImageUtils.getFilesDirectory(), name).apply { writeBytes(bytes) }
        length?.let { RandomAccessFile(file, "rw").use { f -> f.setLength(it) } }
        val uri = MobilistenFileProvider.getUri(file)
        shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
        return uri
    }

    @Test
    fun pickedFileAsksToShareOrShowsTheSizeLimit() {
        val activity = openChat("p1")
        fragmentAttach(activity, providerUri("notes.txt", bytes = "hello".toByteArray()))
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { messages.getMessages("p1").isNotEmpty() }
        val sent = messages.getMessages("p1").single()
        assertEquals(Message.Type.File, sent.type)
        assertEquals(5L, sent.attachment!!.size)

        fragmentAttach(activity, providerUri("huge.bin", length = 50_000_000L))
        settle { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message } == app.getString(R.string.mobilisten_file_upload_size_limit_exceeded) }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    /** Taps attach and answers the picker with the uri. */
    private fun fragmentAttach(activity: ChatActivity, uri: Uri) {
        ShadowAlertDialog.reset()
        activity.chatFragment!!.chatViewHolder.attachButton.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun cameraPhotoIsScaledAndShared() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openChat("k1")
        activity.chatFragment!!.chatViewHolder.cameraButton.performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1, camera.requestCode)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(ImageUtils.getFilesDirectory(), output.lastPathSegment!!).outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settle { messages.getMessages("k1").isNotEmpty() }
        val photo = messages.getMessages("k1").single()
        assertEquals(Message.Type.Image, photo.type)
        assertEquals(Message.Attachment.Dimension(200, 150), photo.attachment!!.dimensions)
    }

    @Test
    fun sendingValidatesTheTextThenSends() {
        val activity = openChat("s1")
        val holder = activity.chatFragment!!.chatViewHolder
        holder.sendButton.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "Type a message to send" }

        holder.msgEditText.setText(" hello ")
        holder.sendButton.performClick()
        settle { messages.getMessages("s1").isNotEmpty() }
        assertEquals("hello", messages.getMessages("s1").single().text)
        assertEquals("", holder.msgEditText.text.toString())
    }

    @Test
    fun departmentFormKeepsTheTextAndAnswersTheDepartment() {
        val activity = openChat("f1")
        val fragment = activity.chatFragment!!
        fragment.salesIQChat!!.departmentName = "Sales"
        SalesIQCache.setCurrentSalesIQFormMessage(Message("q", "f1", Message.Type.Text, 1, "Which team?", suggestions = listOf(Message.Suggestion("Sales", true))))
        fragment.chatViewHolder.msgEditText.setText("I need a price")
        fragment.chatViewHolder.sendButton.performClick()
        settle { fragment.chatViewModel.formAnswer != null }
        assertEquals("Sales", fragment.chatViewModel.formAnswer)
        assertEquals(listOf("I need a price"), messages.getMessages("f1").map { it.text })
        assertNull(SalesIQCache.getCurrentSalesIQFormMessage())
    }

    @Test
    fun requestLogDialogSendsTheLogs() {
        val fragment = openChat("l1").chatFragment!!
        fragment.showRequestLogDialog(arrayListOf("boot", "crash"))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("boot", "crash"), messages.getLogs("l1"))
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
