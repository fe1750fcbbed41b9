package com.zoho.livechat.android.ui.fragments

import a0.b
import a0.e
import a0.f
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class SelectionAnimationEndListener(private val normalView: ImageView?, private val selectionView: ImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Throws if normalView was passed as null.
        normalView!!.visibility = View.GONE
        // Spring the selection view back to its rest value
        val springAnim = e(selectionView, b.n, 0f)
        val springForce = f()
        springForce.d(0.5f)
        springForce.f(1500f)
        springForce.e(0f)
        springAnim.w(springForce)
        springAnim.p()
    }
}
