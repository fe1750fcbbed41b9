package com.app.visvpn.digitad.home.ui.premium

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import model.PlanItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywalls on the billing stand-in, the region check and the plan cards. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {

    @Test
    fun planAdapterSelectsOnePlanAndComputesTheSaving() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), app.res.R.style.AppTheme)
        val plans = mutableListOf(PlanItem("weekly", "$5.00", "1 Week"), PlanItem("monthly", "$10.00", "1 Month"))
        val picked = ArrayList<PlanItem>()
        val listener = object : PremiumPlanAdapter.PlanSelectionListener {
            override fun onPlanSelected(plan: PlanItem) { picked += plan }
        }
        val adapter = PremiumPlanAdapter(plans, plans, listener, "weekly", "", "monthly", "monthly", context)
        val holders = plans.indices.map { i ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, i) }
        }
        // A month at the weekly price would cost 4 x 5.00, so 10.00 saves half.
        assertEquals("50%", holders[1].savePercentText.text.toString())
        assertEquals(View.INVISIBLE, holders[0].saveBadge.visibility)

        holders[0].cardView.performClick()
        assertEquals(listOf(true, false), plans.map { it.isSelected })
        assertEquals("weekly", picked.last().planId)
    }
}
