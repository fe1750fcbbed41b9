/*
 * Makes the thanks view visible as its fade-in starts and resets its alpha to 0, so the fade
 * always runs from fully transparent up to 1.
 */
package com.zoho.livechat.android.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowThanksFeedbackListener(private val fragment: ArticleFragment) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        fragment.thanksFeedbackView.visibility = View.VISIBLE
        fragment.thanksFeedbackView.alpha = 0f
    }
}
