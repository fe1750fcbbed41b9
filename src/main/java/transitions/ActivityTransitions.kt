/*
 * Sets the enter and exit animations of the next activity switch, which takes effect when called
 * right after startActivity or finish.
 */
package transitions

import android.app.Activity

/**
 * The screen transitions of the onboarding steps.
 */
object ActivityTransitions {

    fun applyNextStepTransition(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    fun applyExitTransition(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
