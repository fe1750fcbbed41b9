package app.tabs

import app.res.R

/**
 * The split-tunnelling tabs in order: each names the layout TabPagerAdapter inflates for the page
 * and the title of its tab.
 */
enum class TabPage(val layoutResId: Int, val titleResId: Int) {
    ALL_APPS(R.layout.tab_page_all_apps, R.string.tab_all_apps),
    EXCLUDED_APPS(R.layout.tab_page_excluded_apps, R.string.tab_excluded_apps)
}
