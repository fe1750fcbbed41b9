/*
 * Unit checks on small app pieces under Robolectric: cache key equality and digest bytes, a
 * lifecycle observer that closes on destroy, the tab pager adapter's titles and page lifecycle,
 * and the view model that derives text from a page index. Each test builds its own objects and
 * shares no state with the others.
 */
package app

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.keys.EmptySignature
import app.keys.ObjectKey
import app.tabs.TabPagerAdapter
import app.tasks.CloseOnDestroy
import com.app.visvpn.digitad.home.ui.settings.PageViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    @Test
    fun objectKeyEqualityAndDiskCacheBytes() {
        assertEquals(ObjectKey("a"), ObjectKey("a"))
        assertEquals("a".hashCode(), ObjectKey("a").hashCode())
        assertNotEquals(ObjectKey("a"), ObjectKey("b"))
        val digest = MessageDigest.getInstance("SHA-256")
        // Feeding ObjectKey(42) and then the empty signature into one digest must give the same
        // bytes as hashing the text 42 alone. So the key writes its value's string form, and the
        // empty signature adds nothing.
        ObjectKey(42).updateDiskCacheKey(digest)
        EmptySignature.getInstance().updateDiskCacheKey(digest)
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("42".toByteArray()), digest.digest())
    }

    @Test
    fun closeOnDestroyClosesWhenTheLifecycleEnds() {
        var closed = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().lifecycle.addObserver(object : CloseOnDestroy { override fun close() { closed++ } })
        // Pausing and stopping must not close the observer; only the destroy event does, and
        // exactly once.
        activity.pause().stop()
        assertEquals(0, closed)
        activity.destroy()
        assertEquals(1, closed)
    }

    @Test
    fun tabAdapterInflatesPagesAndTitles() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = TabPagerAdapter(context)
        val pager = FrameLayout(context)
        assertEquals(listOf("All apps", "Excluded apps"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })
        // Instantiating page 1 should add exactly one child to the container, which the adapter
        // recognises as the returned page; destroyItem then removes it again.
        val page = adapter.instantiateItem(pager, 1)
        assertTrue(adapter.isViewFromObject(pager.getChildAt(0), page))
        adapter.destroyItem(pager, 1, page)
        assertEquals(0, pager.childCount)
    }

    @Test
    fun pageViewModelTextFollowsIndex() {
        val model = PageViewModel()
        val texts = mutableListOf<String>()
        model.text.observeForever { texts.add(it) }
        model.setIndex(3)
        assertEquals(listOf("Hello world from section: 3"), texts)
    }
}
