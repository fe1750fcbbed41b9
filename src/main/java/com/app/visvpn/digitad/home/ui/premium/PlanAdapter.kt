package com.app.visvpn.digitad.home.ui.premium

import v1.g_2

/**
 * The trial paywall's plan list; PremiumNewActivity takes its selection callback.
 */
class PlanAdapter {

    interface PlanSelectionListener {
        /**
         * Called with the chosen plan's details, once per pick.
         */
        fun onPlanSelected(details: g_2)
    }
}
