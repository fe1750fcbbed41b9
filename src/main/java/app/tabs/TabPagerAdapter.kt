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
class TabPagerAdapter(private val mContext: Context) : PagerAdapter() {

    /**
     * Pages map one-to-one to TabPage entries by ordinal, so reordering the enum reorders the
     * tabs; a position outside the enum throws.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val tabPage = TabPage.values()[position]
        // Inflate with attachToRoot false so the container's layout params apply, then add the
        // view explicitly; it becomes the page key.
        val view = LayoutInflater.from(mContext).inflate(tabPage.layoutResId, collection, false) as ViewGroup
        collection.addView(view)
        return view
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int = TabPage.values().size

    /**
     * The inflated view itself is the key object returned by instantiateItem, so identity-style
     * equality is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getPageTitle(position: Int): CharSequence {
        val tabPage = TabPage.values()[position]
        return mContext.getString(tabPage.titleResId)
    }

}
