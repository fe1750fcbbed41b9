/*
 * Builds one inflated page per TabPage constant for a ViewPager. The pager calls instantiateItem
 * and destroyItem to add and remove page views.
 */
package app.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * TabPagerAdapter
 *
 * Provides View pages for tabs using layouts from TabPage enum.
 */
class TabPagerAdapter(private val context: Context) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Position maps directly to the enum ordinal, so page order follows the declaration order
        // of TabPage.
        val tabPage = TabPage.values()[position]
        val view = LayoutInflater.from(context).inflate(tabPage.layoutResId, container, false)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = TabPage.values().size

    /**
     * instantiateItem returns the inflated view itself as the page key, so comparing the view with
     * the key is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getPageTitle(position: Int): CharSequence {
        val tabPage = TabPage.values()[position]
        return context.getString(tabPage.titleResId)
    }

}
