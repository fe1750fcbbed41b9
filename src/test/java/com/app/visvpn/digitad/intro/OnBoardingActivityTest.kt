/*
 * Builds OnBoardingActivity and checks that its content view is a data-binding root.
 * DataBindingUtil.bind on the first child of android.R.id.content must return the generated
 * OnBoardingActivityBinding, and that binding's continue button must read "Get started".
 */
package com.app.visvpn.digitad.intro

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.OnBoardingActivityBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @Test
    fun screenIsBoundThroughTheMapper() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val binding = DataBindingUtil.bind<ViewDataBinding>(content.getChildAt(0))
        assertTrue(binding is OnBoardingActivityBinding)
        assertEquals("Get started", (binding as OnBoardingActivityBinding).onboardingContinue.text.toString())
    }
}
