/*
 * Shows a chat's images in a full-screen, swipeable pager on a black background, with a toolbar
 * that offers share and download actions. The starting message id, file name, sender name and time
 * come from the fragment arguments. The activity-scoped ImageViewerViewModel loads the chat's
 * images, and each list it emits refills the adapter and moves the pager to the image with the
 * tracked id. Swiping a page updates the current-image fields and the toolbar's title and
 * subtitle. onResume and onPause pair up to register and unregister the tap receiver, switch the
 * translucent window flags and hide or restore the chat activity's toolbar.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.zoho.livechat.android.R
import com.zoho.livechat.android.WindowHelper
import com.zoho.livechat.android.image.MobilistenImageUtil
import com.zoho.livechat.android.models.ChatImageItem
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.ImagePager
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.ui.adapters.ImageAdapter
import com.zoho.livechat.android.ui.fragments.BaseFragment
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.salesiqembed.ktx.changeStatusAndNavBarVisibility
import com.zoho.salesiqembed.ktx.formattedTime
import com.zoho.salesiqembed.ktx.setSubTitleWithTypeface
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ImageViewerFragment : BaseFragment() {

    private var chatId: String = ""
    private var title: String? = ""
    private var currentFileName: String = ""
    /**
     * Id of the image on screen. It starts from the "message_id" argument, onPageSelected updates
     * it, and every flow emission uses it to choose the pager position.
     */
    private var currentImageId: String = ""
    private var currentFileMimeType = ""
    private var currentFileTime: Long = 0
    /**
     * Set when a flow emission finds the tracked image or when a page is selected. The permission
     * callback saves this file.
     */
    private var currentFile: File? = null
    /**
     * Set to true before a download on devices below Q, so the pause caused by the permission
     * dialog does not restore the chat layout. onResume clears it again.
     */
    private var preventWindowLayoutChange = false
    lateinit var viewModel: ImageViewerViewModel
    lateinit var adapter: ImageAdapter
    lateinit var toolbar: Toolbar
    lateinit var imagePager: ImagePager
    /**
     * Created once and reused, so registerReceiver in onResume and unregisterReceiver in onPause
     * always act on the same instance. Both calls use !! and need it to be non-null.
     */
    private var clickReceiver: BroadcastReceiver?=null
    /**
     * Declared as a property because the launcher has to be registered before the fragment is
     * created. If the permission is granted, currentFile is saved under currentFileName. If it is
     * refused, a toast is shown.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isAllowed ->
            if(isAllowed){
                MobilistenImageUtil.saveImage(requireContext(), null, currentFileName, currentFile)
            } else {
                MobilistenUtil.showToast(resources.getString(R.string.livechat_permission_storagedenied), Toast.LENGTH_SHORT)
            }
        }

    /**
     * Changes the given calendar in place and returns it, set to the start of its day. For
     * example, 14:35:12.250 becomes 00:00:00.000.
     */
    private fun clearTimes(
        calendar: Calendar
    ) = calendar.apply {
        this[Calendar.HOUR_OF_DAY] = 0
        this[Calendar.MINUTE] = 0
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
    }

    /**
     * Each broadcast flips the toolbar between VISIBLE and INVISIBLE, and the status and
     * navigation bars follow it. INVISIBLE keeps the toolbar's space in the layout, so the pager
     * does not shift.
     */
    private fun clickEventReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (toolbar.visibility == View.VISIBLE) {
                    toolbar.visibility = View.INVISIBLE
                    changeStatusAndNavBarVisibility(activity, false)
                } else {
                    toolbar.visibility = View.VISIBLE
                    changeStatusAndNavBarVisibility(activity, true)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_image_viewer, container, false)
    }

    override fun onNetworkChange(isNetworkAvailable: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so any other caller that uses the same activity's provider gets
        // this same instance.
        viewModel = ViewModelProvider(requireActivity())[ImageViewerViewModel::class.java]
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity?.window?.attributes?.also {
                // Reassigning the attributes is needed for the window to apply the changed cutout
                // mode.
                WindowHelper.setDisplayCutoutMode(it, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
                activity?.window?.attributes = it
            }
        }

         // The null check keeps a single receiver even when the view is created again.
         if (clickReceiver == null)
            clickReceiver = clickEventReceiver()

         imagePager = view.findViewById(R.id.siq_imagepager)
        imagePager.setBackgroundColor(Color.BLACK)

        (activity as? ChatActivity)?.setToolBarVisibility(View.GONE)
        toolbar = view.findViewById(R.id.siq_chatimagesview_toolbar)

        // Runs after the next layout pass, so the visible display frame measured below holds real
        // values. Argument parsing, the adapter and the flow collection are also set up here.
        toolbar.post {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity?.window?.attributes?.also {
                    WindowHelper.setDisplayCutoutMode(it, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
                    activity?.window?.attributes = it
                }

                // Push the toolbar below the status bar
                val rect = Rect()
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
                // The top of the visible frame is used as the status bar height. For example, a
                // top of 63 px gives the toolbar a 63 px top margin.
                val statusBarHeight = rect.top
                val lParams = toolbar.layoutParams as ConstraintLayout.LayoutParams
                lParams.topMargin =  statusBarHeight
                toolbar.layoutParams = lParams
            }

            if(context!=null)
                toolbar.navigationIcon = ResourcesCompat.getDrawable(requireContext().resources,R.drawable.salesiq_vector_navigation_back,context?.theme)
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            toolbar.inflateMenu(R.menu.siq_menu_chat_imagepreview)
            toolbar.overflowIcon?.setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP))
            // Reads the file from the list entry at the pager's current index. Returning false
            // reports the click as not consumed.
            toolbar.setOnMenuItemClickListener { item: MenuItem ->
                val data = viewModel.messagesFlow.value
                val file = data[imagePager.currentItem].file
                var shareFileName = currentFileName
                val menuItemId = item.itemId
                if (menuItemId == R.id.share_image) {
                    if (shareFileName.contains(".")) {
                        // Keeps the text from the first dot onward. For example, "photo.v2.png"
                        // becomes ".v2.png".
                        shareFileName = shareFileName.substring(shareFileName.indexOf("."))
                    }
                    MobilistenImageUtil.shareImage(requireContext(), shareFileName, null, file)
                } else if (menuItemId == R.id.download_image) {
                    // On Q and above the image is saved with no permission check. Below Q,
                    // WRITE_EXTERNAL_STORAGE is checked and, if missing, requested through
                    // permissionRequest.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MobilistenImageUtil.saveImage(requireContext(), null, currentFileName, file)
                    }  else {
                        preventWindowLayoutChange = true
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            permissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }else{
                            MobilistenImageUtil.saveImage(requireContext(), null, currentFileName, file)
                        }
                    }
                }
                false
            }
            // Missing string arguments become empty strings, except title, which can stay null. A
            // missing "time" reads as 0.
            arguments?.let {
                chatId = it.getString("chat_id") ?: ""
                currentImageId = it.getString("message_id") ?: ""
                title = it.getString("display_name")
                currentFileName = it.getString("file_name") ?: ""
                currentFileTime = it.getLong("time")
                // The lookup key is the text after the first dot. For "a.b.jpg" it is "b.jpg".
                // With no dot, indexOf returns -1, so the whole name is looked up.
                currentFileMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(currentFileName.substring(currentFileName.indexOf(".") + 1)) ?: ""
            }
            viewModel.loadMessages(chatId)
            // The adapter starts empty and the collector below fills it.
            adapter = ImageAdapter(requireActivity(), listOf())
            imagePager.adapter = adapter

            // The collection is tied to the view lifecycle. collectLatest drops work on an older
            // list when a newer one arrives. Each list replaces the adapter data and jumps to
            // currentImageId without animation. If the id is not found, the page and currentFile
            // stay as they were.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.messagesFlow.collectLatest {
                    adapter.changeList(it)
                    adapter.notifyDataSetChanged()
                    for (i in it.indices) {
                        if (it[i].imageid == currentImageId) {
                            currentFile = it[i].file
                            imagePager.setCurrentItem(i, false)
                            break
                        }
                    }
                }
            }
            toolbar.title = title
            // The subtitle joins a relative day label and a time, for example "Yesterday, "
            // followed by formattedTime of the timestamp.
            toolbar.setSubTitleWithTypeface(getDateDifference(currentFileTime) + ", " + formattedTime(currentFileTime))
            imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    val data = viewModel.messagesFlow.value
                    // Guards against a page position at or beyond the size of the most recent
                    // list.
                    if (position < data.size) {
                        val imageItem: ChatImageItem = data[position]
                        currentImageId = imageItem.imageid
                        currentFileName = imageItem.fname ?: ""
                        currentFileTime = imageItem.time
                        currentFileMimeType = MimeTypeMap.getFileExtensionFromUrl(currentFileName)
                        currentFile = imageItem.file
                        toolbar.title = imageItem.name
                        toolbar.setSubTitleWithTypeface(getDateDifference(currentFileTime) + ", " + formattedTime(currentFileTime))
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * The "yyyy" formatter is used only to fill its internal calendar. Each format call leaves
     * that calendar holding the formatted instant, so reading YEAR straight afterwards gives first
     * the current year and then the message year. The same year gives "MMM dd", and any other year
     * adds ", yy".
     */
    private fun getFormattedDate(datetime: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        val currentDate = simpleDateFormat.format(System.currentTimeMillis())
        val currentCalendar = simpleDateFormat.calendar
        val currentYear = currentCalendar[Calendar.YEAR]
        val date = simpleDateFormat.format(datetime)
        val messageCalendar = simpleDateFormat.calendar
        val year = messageCalendar[Calendar.YEAR]

        val format: SimpleDateFormat = if (currentYear == year) {
            SimpleDateFormat("MMM dd", Locale.getDefault())
        } else {
            SimpleDateFormat("MMM dd, yy", Locale.getDefault())
        }

        return format.format(datetime)
    }


    /**
     * A time after today's midnight returns the "today" string, and a time after yesterday's
     * midnight returns "yesterday". The comparisons are strict, so exactly midnight falls into the
     * older bucket. Anything earlier goes to getFormattedDate. runCatching turns the exception
     * from a detached fragment into null, so the application's resources are used instead. The
     * result is null only if both sources are missing.
     */
    fun getDateDifference(timeStamp: Long): String? {
        val today = clearTimes(Calendar.getInstance())
        val yesterday = clearTimes(Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        })

        var resources: Resources? = runCatching { this.resources }.getOrNull()
        if(timeStamp > today.timeInMillis)
            return resources?.getString(R.string.livechat_day_today) ?: MobilistenInitProvider.application()?.resources?.getString(R.string.livechat_day_today)
        else if(timeStamp > yesterday.timeInMillis)
            return resources?.getString(R.string.livechat_day_yesterday) ?: MobilistenInitProvider.application()?.resources?.getString(R.string.livechat_day_yesterday)

        return getFormattedDate(timeStamp)
    }

    override fun onBackPressed(): Boolean {
        // Returns false when there is no activity or nothing was popped.
        return activity?.supportFragmentManager?.popBackStackImmediate()?:false
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            // Unregistered on every pause, whatever preventWindowLayoutChange holds, to match the
            // registration in onResume.
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(clickReceiver!!)
            // Skipped while the permission dialog is in front, so the viewer keeps its full-screen
            // layout when it comes back.
            if(!preventWindowLayoutChange){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                }
                (activity as? ChatActivity)?.setToolBarVisibility(View.VISIBLE)
                changeStatusAndNavBarVisibility(activity, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the default cutout mode when the fragment is destroyed. Reassigning the
        // attributes makes the window apply the change.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity?.window?.let {
                activity?.window?.attributes?.also { layoutParams ->
                    WindowHelper.setDisplayCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT)
                }
                it.attributes = activity?.window?.attributes
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Cleared here so that any later pause that is not from the permission dialog restores the
        // chat layout again.
        preventWindowLayoutChange = false
        activity?.let{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
            (activity as? ChatActivity)?.setToolBarVisibility(View.GONE)
            // Listens only for local broadcasts with action "201", and only while the fragment is
            // resumed.
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(clickReceiver!!, IntentFilter("201"))

        }
    }
}
