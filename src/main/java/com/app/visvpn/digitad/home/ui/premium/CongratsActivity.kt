/*
 * Shows the post-purchase congratulations screen and reports the purchase to AppsFlyer. On
 * creation it reads revenue, content ID and currency from the launching intent into fields, then
 * logs a pro_ok event with them and a quantity of 1. Only when that event is acknowledged does its
 * listener log the congratulations-screen event and reset the three fields to empty strings
 * through the public setters. Both the header icon and the card lead to onboarding and close this
 * screen.
 */
package com.app.visvpn.digitad.home.ui.premium

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import app.binding.CongratsActivityBinding
import app.res.ResourceIdsQuaternary

import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.intro.OnBoardingActivity
import com.app.visvpn.digitad.utils.WindowUtils
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

class CongratsActivity : BaseActivity() {
    private lateinit var binding: CongratsActivityBinding

    private var revenue: String = ""
    private var contentId: String = ""
    private var currency: String = ""

    private fun onStartClick(view: View) {
        val intent = Intent(applicationContext, OnBoardingActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun onContinueClick(view: View) {
        val intent = Intent(applicationContext, OnBoardingActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun logCongratsEvent() {
        val eventValues = HashMap<String, Any>()
        eventValues["af_success"] = "Show Congratulations screen after successfully payment"
        AppsFlyerLib.getInstance().logEvent(this, "show_congratulation_screen", eventValues, EventLogListener())

    }

    /**
     * Only logs the outcome of the congratulations-screen event, and a failure is not retried.
     */
    private class EventLogListener : AppsFlyerRequestListener {
        override fun onSuccess() {

            Log.d("AppsFlyerEvent", "showCongratulation Event  successfully")
        }

        override fun onError(errorCode: Int, errorMessage: String) {
            Log.d("AppsFlyerEvent", "VPN_Connect_ok Event failed to send: $errorMessage")
        }
    }

    /**
     * Keeps the sent values only for its success log, and holds the activity so it can chain the
     * second event and then clear the activity's fields.
     */
    private class ProOkEventListener(
        private val revenue: String,
        private val currency: String,
        private val contentId: String,
        private val activity: CongratsActivity
    ) : AppsFlyerRequestListener {

        override fun onSuccess() {
            Log.d("AppsFlyerEvent", "showProOK Event sent successfully $revenue $currency $contentId")
            activity.logCongratsEvent()

            activity.setContentId("")
            activity.setCurrency("")
            activity.setRevenue("")
        }

        override fun onError(errorCode: Int, errorMessage: String) {
            Log.d("AppsFlyerEvent", "showProOK Event failed to send: $errorMessage")
        }
    }

    /**
     * Values are sent as the strings received from the intent; only the quantity is a number.
     */
    private fun logProPurchase(revenue: String,contentId: String,currency: String) {
        val eventValues = HashMap<String, Any>()


        // Add af_revenue to the eventValues map
        eventValues["af_revenue"] = revenue

        // Add af_content_id to the eventValues map
        eventValues["af_content_id"] = contentId

        // Add af_currency to the eventValues map
        eventValues["af_currency"] = currency

        // Add af_quantity to the eventValues map
        eventValues["af_quantity"] = 1

        AppsFlyerLib.getInstance().logEvent(this, "pro_ok", eventValues,ProOkEventListener(
                revenue, currency, contentId, this
            ))

    }

    fun setRevenue(revenue: String) {
        this.revenue = revenue
    }

    fun setContentId(contentId: String) {
        this.contentId = contentId
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        binding = CongratsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge is enabled after the content view is set, on top of the transparent status
        // bar applied above.
        enableEdgeToEdge()

        binding.header.centerText.text = getString(ResourceIdsQuaternary.congrats_title)

        // Each of the three extras must be present: !! throws a NullPointerException during
        // onCreate if the launching intent left one out.
        revenue = intent.getStringExtra("revenue")!!
        contentId = intent.getStringExtra("contentID")!!
        currency = intent.getStringExtra("currency")!!

        // Log the Pro purchase with the extracted data
        logProPurchase(revenue, contentId, currency)

        // The header icon and the card run identical handlers, each starting onboarding and
        // finishing this activity.
        binding.header.leftImage.setOnClickListener(::onStartClick)
        binding.card.setOnClickListener(::onContinueClick)
    }
}
