/*
 * When a selection animation ends, it hides the unselected icon and lets the selected icon settle
 * with a spring back to zero vertical translation. normalView is nullable in the constructor but
 * must be non-null by this point.
 */
package com.zoho.livechat.android.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

class SelectionAnimationEndListener(private val normalView: ImageView?, private val selectionView: ImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        normalView!!.visibility = View.GONE
        // Spring the selection view back to its rest value
        val springAnim = SpringAnimation(selectionView, DynamicAnimation.TRANSLATION_Y, 0f)
        val springForce = SpringForce()
        // A damping ratio of 0.5 is below 1, so the icon overshoots zero and bounces briefly
        // before resting. A stiffness of 1500 matches SpringForce's medium setting.
        springForce.setDampingRatio(0.5f)
        springForce.setStiffness(1500f)
        springForce.setFinalPosition(0f)
        springAnim.setSpring(springForce)
        springAnim.start()
    }
}
