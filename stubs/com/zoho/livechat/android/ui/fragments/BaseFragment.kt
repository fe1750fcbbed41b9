// Stand-in for the chat SDK's BaseFragment: the base of its screens, told of network changes and asked first on back.
package com.zoho.livechat.android.ui.fragments

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    abstract fun onNetworkChange(isNetworkAvailable: Boolean)

    /** True when the fragment handled the back press itself. */
    open fun onBackPressed(): Boolean = false
}
