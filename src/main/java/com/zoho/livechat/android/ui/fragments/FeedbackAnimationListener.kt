/*
 * Runs when a like or dislike tap animation ends. It writes the new count into the matching label,
 * then fades out both the like and dislike layouts while fading in the thanks message. The fade
 * listeners remove the layouts with GONE when their fades end and make the thanks view visible
 * when its fade starts.
 */
package com.zoho.livechat.android.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

class FeedbackAnimationListener(private val dislike: Boolean, private val fragment: ArticleFragment, private val count: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The dislike flag picks which label receives count, and the other label keeps its old
        // text.
        if (dislike) fragment.dislikeTextView.text = fragment.numberFormat.format(count)
        else fragment.likeTextView.text = fragment.numberFormat.format(count)
        val hideLikeAnim = ObjectAnimator.ofFloat(fragment.likeLayout, "alpha", 0f)
        hideLikeAnim.duration = 200L
        hideLikeAnim.interpolator = LinearInterpolator()
        hideLikeAnim.addListener(HideLikeLayoutListener(fragment))
        val hideDislikeAnim = ObjectAnimator.ofFloat(fragment.dislikeLayout, "alpha", 0f)
        hideDislikeAnim.duration = 200L
        hideDislikeAnim.interpolator = LinearInterpolator()
        hideDislikeAnim.addListener(HideDislikeLayoutListener(fragment))
        val showThanksFeedbackAnim = ObjectAnimator.ofFloat(fragment.thanksFeedbackView, "alpha", 1f)
        showThanksFeedbackAnim.duration = 200L
        showThanksFeedbackAnim.interpolator = LinearInterpolator()
        showThanksFeedbackAnim.addListener(ShowThanksFeedbackListener(fragment))
        val animatorSet = AnimatorSet()
        // All three 200 ms linear fades start together after a 1000 ms delay, so the updated count
        // stays readable for one second before it disappears.
        animatorSet.play(hideLikeAnim).with(hideDislikeAnim).with(showThanksFeedbackAnim).after(1000L)
        animatorSet.start()
    }
}
