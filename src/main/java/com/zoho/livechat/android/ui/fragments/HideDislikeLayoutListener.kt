/*
 * Sets the fragment's dislike layout to GONE once its fade-out ends, so the invisible view stops
 * taking space. The layout must be non-null by then, or the !! throws.
 */
package com.zoho.livechat.android.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideDislikeLayoutListener(private val fragment: ArticleFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.dislikeLayout!!.visibility = View.GONE
    }
}
