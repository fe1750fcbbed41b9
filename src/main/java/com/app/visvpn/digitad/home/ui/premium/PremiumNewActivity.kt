/*
 * Shows a subscription paywall that offers a free trial followed by a weekly price. onCreate
 * inflates the layout and starts a loading animation. It then builds the billing connector with
 * this activity as listener, observes the shared product list and launches loadPaywall.
 * loadPaywall reads the placement JSON and the first Apphud product on the IO thread, then fills
 * the texts and feature grid on the main thread. trialDays and weeklyPrice are shared state
 * written by loadPaywall and the public setters and read each time setupPriceText reruns. The
 * trial button hands the first listed product to onPlanSelected, while close and back both open
 * HomeActivity.
 */
package com.app.visvpn.digitad.home.ui.premium

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MainBindingBase
import app.res.ColorRes
import app.res.ResourceIdsQuaternary
import app.res.SessionHelper
import com.app.visvpn.digitad.auth.register.CreateAccActivity
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.home.ui.account.adapter.ProModeFeatureAdapter
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.LoginResponse
import com.app.visvpn.koin.model.ProModeFeatureItem
import com.apphud.sdk.Apphud
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import v1.g_2
import v1.h_2
import v1.o_2
import v1.q_2

/**
 * The activity registers itself as the connector's listener in setupIapConnector, so the overrides
 * below (d, m, p, q) run from that connector rather than from the activity's own code.
 */
class PremiumNewActivity : BaseActivity() , PlanAdapter.PlanSelectionListener,
    q_2, v1.a_2 {

    private val featureItems = ArrayList<ProModeFeatureItem>()
    private lateinit var binding: MainBindingBase
    private lateinit var iapConnector: o_2
    private var purchaseLabel: String = ""
    private var productId: String = ""
    private var revenue: String = ""
    private var contentId: String = ""
    private var currency: String = ""
    /**
     * Until loadPaywall or the setters overwrite them, the first setupPriceText call in onCreate
     * renders these defaults, a 3-day trial and an empty price.
     */
    private var trialDays:String = "3"
    private var weeklyPrice:String = ""
    private var products: List<Any> = ArrayList()

    companion object {

        // Set true in onCreate and false in onDestroy, so other code can see whether an instance
        // exists between those two calls.
        var isActive = false
        // Lives in the companion, so its last value outlives any one activity instance; m posts to
        // it and both the observer in onCreate and onBuyClicked read it.
        var productsLiveData = MutableLiveData<List<g_2>>()

        private fun PremiumNewActivity.showCloseButton() { binding.btnClose.visibility = View.VISIBLE }

        private fun PremiumNewActivity.onCloseClicked(view: View) {
            finish()
            val i = Intent(applicationContext, HomeActivity::class.java)
            i.putExtra("isFromTrial", true)
            startActivity(i)
        }

        // Always buys the first product in the shared list, so it needs m to have posted a
        // non-empty list before the button is tapped.
        private fun PremiumNewActivity.onBuyClicked(view: View) {
            onPlanSelected(productsLiveData.value!![0])
        }

        // A null response is ignored. Otherwise the session and stored login state are cleared
        // before CreateAccActivity starts, and finishAffinity closes every activity in the task,
        // this paywall included.
        private fun PremiumNewActivity.onLogoutResponse(response: LoginResponse?) {
            response?.let {
                stopAnim()
                SessionHelper.Session.reset()
                if (it.message.isNotEmpty()) {
                    Toast.makeText(applicationContext, it.message, Toast.LENGTH_LONG).show()
                }
                sharedPreferenceManager.setLoggedIn(false)
                sharedPreferenceManager.setAuthToken("")
                sharedPreferenceManager.setSessionActive(false)
                startActivity(Intent(applicationContext, CreateAccActivity::class.java))
                finishAffinity()
            }
        }
    }
    /**
     * Any missing placement, paywall or JSON ends the load early with a log line, leaving the
     * texts and price as they were.
     */
    private suspend fun loadPaywall() = withContext(Dispatchers.IO) {
        val placement = Apphud.placement("3daystrial") ?: run {
            Log.e("PremiumActivity", "Placement is null")
            return@withContext
        }

        val paywall = placement.paywall ?: run {
            Log.e("PremiumActivity", "Paywall is null")
            return@withContext
        }

        val paywallJson = paywall.json?.let { JSONObject(it) } ?: run {
            Log.e("PremiumActivity", "Paywall JSON is null")
            return@withContext
        }

        // Trial length and price come from the first product Apphud returns, not from the paywall
        // JSON.
        val isTrialPlan = Apphud.products()[0]

        // The billing period of the first phase of the first offer sets the trial length; for
        // example "P3D" gives 3 and "P1W" gives 7.
        trialDays = isTrialPlan.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].billingPeriod.parsePeriodDays().toString()

        // With two or more offers the weekly price is the first phase of the second offer; with
        // one offer it is the first phase of that same offer.
        if (isTrialPlan.subscriptionOfferDetails!!.size>1){
            weeklyPrice = isTrialPlan.subscriptionOfferDetails!![1].pricingPhases.pricingPhaseList[0].formattedPrice
        }
        else{

            weeklyPrice = isTrialPlan.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
        }

        val title = paywallJson.getJSONObject("title")
        val firstLineText = title.getJSONObject("firstLine").getString("simpleText")
        val firstLineGradientText = title.getJSONObject("firstLine").getString("gradientText")
        val secondLine = title.getString("secondLine")
        val buttonText = paywallJson.getString("buttonText")
        val items = paywallJson.getJSONArray("items")

        // Each JSON item becomes one feature card. The list is only appended to, so a second load
        // would add the items again after the first set.
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            val image = item.getString("image")
            val title = item.getString("title")
            featureItems.add(ProModeFeatureItem(title, image))
        }

        // trialDays and weeklyPrice are written on the IO thread; setupPriceText runs again below so
        // the price text shows them.
        withContext(Dispatchers.Main) {
            binding.tvFirstLine.text = firstLineText
            binding.tvGradientLine.text = firstLineGradientText
            binding.tvSecondLine.text = secondLine
            binding.btnStartTrial.text = buttonText
            // featureItems is handed to the adapter only here, after the loop has filled it.
            val gridLayoutManager = GridLayoutManager(this@PremiumNewActivity, 2) // 2 columns
            binding.rvFeatures.apply {
                clipToPadding = false
                layoutManager = gridLayoutManager
                adapter = ProModeFeatureAdapter(featureItems)
            }
            setupPriceText()
            stopAnim()
        }
    }
    private fun setupPriceText() {
        // The close button appears 2 s after each call. This method runs in onCreate, after the
        // paywall loads and on every productsLiveData emission, so several delayed posts may be
        // queued.
        Handler(Looper.getMainLooper()).postDelayed({
            showCloseButton()
        },2000)
        binding.tvTrialTitle.text = "START $trialDays -DAYS FREE TRIAL"
        binding.tvWeeklyPrice.text = "Then $weeklyPrice/week"
        // The terms format gets three arguments: trial days, then the weekly price twice.
        val text = getString(ResourceIdsQuaternary.trialTermsFormat).format(trialDays, weeklyPrice, weeklyPrice)
        val spanableText = SpannableString(text)
        try {
            val termsClickSpan = TermsClickSpan()
            val privacyClickSpan = PrivacyClickSpan()

            // Each span range is the first match of the link text plus its length; if the text is
            // absent indexOf gives -1 and setSpan throws, which the catch below handles.
            val startIndexOfLink = text.indexOf(getString(ResourceIdsQuaternary.termsLinkText))
            val stopIndexOfLink =
                text.indexOf(getString(ResourceIdsQuaternary.termsLinkText)) +
                        getString(ResourceIdsQuaternary.termsLinkText).length
            spanableText.setSpan(
                termsClickSpan, startIndexOfLink, stopIndexOfLink,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val startIndexOfLink2 =
                text.indexOf(getString(ResourceIdsQuaternary.privacyLinkText))
            val stopIndexOfLink2 =
                text.indexOf(getString(ResourceIdsQuaternary.privacyLinkText)) +
                        getString(ResourceIdsQuaternary.privacyLinkText).length
            spanableText.setSpan(
                privacyClickSpan, startIndexOfLink2, stopIndexOfLink2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spanableText.setSpan(
                ForegroundColorSpan(getColor(ColorRes.linkColor)),
                startIndexOfLink2,
                stopIndexOfLink2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanableText.setSpan(
                ForegroundColorSpan(getColor(ColorRes.linkColor)),
                startIndexOfLink,
                stopIndexOfLink,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Set the clickable TextView and add the spannable
            binding.tvTerms.text = spanableText
            // LinkMovementMethod is what makes the click spans react to taps; without it they only
            // show as colored text.
            binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            // On failure tvTerms keeps whatever text it had before this call.
            Log.d("exceptionString", e.toString())
        }
    }
    private fun setupClickListeners() {
        binding.btnClose.setOnClickListener { onCloseClicked(it) }
        binding.btnStartTrial.setOnClickListener { onBuyClicked(it) }
    }

    /**
     * Only a single-unit ISO 8601 period is parsed, with months as 30 days and years as 365. "P1M"
     * gives 30, but "P1Y2M" gives null because "1Y2" is not a number.
     */
    private fun String.parsePeriodDays(): Int? = when {
        startsWith("P") && endsWith("D") -> drop(1).dropLast(1).toIntOrNull()
        startsWith("P") && endsWith("W") -> drop(1).dropLast(1).toIntOrNull()?.times(7)
        startsWith("P") && endsWith("M") -> drop(1).dropLast(1).toIntOrNull()?.times(30)
        startsWith("P") && endsWith("Y") -> drop(1).dropLast(1).toIntOrNull()?.times(365)
        else -> null
    }

    private fun applyTitleGradient() {
        // Spans the text size, which is known before layout, unlike the view's height.
        val textSize = binding.tvGradientLine.textSize
        // The gradient runs vertically from y 0 to the text size, and CLAMP repeats the edge
        // colors outside that band.
        val linearGradient = LinearGradient(
            0f, 0f, 0f, textSize,
            -11403404, -13653103, Shader.TileMode.CLAMP
        )
        binding.tvGradientLine.paint.shader = linearGradient
    }

    private fun setupIapConnector(products: List<Any?>) {
        val key1 = ""
        val keys = listOf(key1)
        val productIds = listOf("")
        val subscriptionIds = listOf("fonvpn_3daytrialweekly")
        // The final true argument and the key lists go to the connector unchanged; the
        // subscription list holds one id.
        iapConnector = o_2(
            this,
            keys,
            productIds,
            subscriptionIds,
            getString(ResourceIdsQuaternary.billingKey),
            true
        )
        // Both calls pass this activity, which implements q_2 and v1.a_2, so it receives the
        // connector's callbacks.
        iapConnector.a(this)
        iapConnector.b(this)
    }

    override fun d(isConnected: Boolean, responseCode: Int) {
        Timber.tag("KSA").d( "This is the status: $isConnected and response code is: $responseCode")
    }

    /**
     * Purchases need a non-empty product id from details.b(); an empty one only shows a toast.
     */
    override fun onPlanSelected(details: g_2) {
        productId = details.b() ?: ""

        if (productId.isEmpty()) {
            Toast.makeText(applicationContext, getString(ResourceIdsQuaternary.productNotAvailable), Toast.LENGTH_SHORT).show()
            return
        }

        // The stored user's uuid is preferred, and the account id is used when no user is saved.
        val user = sharedPreferenceManager.getUser()
        if (user != null) {
            iapConnector.e(this, productId, user.uuid)
            Log.d("checkSubscription", "if call " + user.uuid)
        } else {
            Log.d("checkSubscription", "else call " + sharedPreferenceManager.getAccountId())
            iapConnector.e(this, productId, sharedPreferenceManager.getAccountId())
        }
    }

    fun setWeeklyPrice(string: String) {
        weeklyPrice = string
    }

    fun setTrialDays(string: String) {
        trialDays = string
    }

    /**
     * Each map value is cast to a list of g_2 and the lists are joined. Two keys holding one
     * product each give a two-item list, posted to the main thread for the observer.
     */
    override fun m(iapKeyPrices: Map<String, Any?>) {
        Timber.tag("KSA").d("Prices $iapKeyPrices")
        @Suppress("UNCHECKED_CAST")
        productsLiveData.postValue(iapKeyPrices.values.flatMap { it as List<g_2> })
    }

    /**
     * Leaving by back behaves like the close button, reopening HomeActivity with the isFromTrial
     * extra.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        val i = Intent(applicationContext, HomeActivity::class.java)
        i.putExtra("isFromTrial", true)
        startActivity(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        binding = MainBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        // binding must be inflated before this point, because setupPriceText, applyTitleGradient
        // and the click listeners all read it.
        isActive = true
        startAnim()
        setupIapConnector(products)

        // Every emission reruns setupPriceText, so price text follows the latest trialDays and
        // weeklyPrice; the log reads the first item, which assumes a non-empty list.
        productsLiveData.observe(this) {
            Log.d("checkSubList",it[0].c().toString())

            setupPriceText()
        }
        // The paywall loads in lifecycleScope, so it is cancelled if the activity is destroyed
        // first; the lines below run before it finishes.
        lifecycleScope.launch { loadPaywall() }
        setupPriceText()
        applyTitleGradient()
        setupClickListeners()

        mainViewModel.loginResult.observe(this) { onLogoutResponse(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }


    /**
     * Marks the user premium and not free, then passes currency, revenue and productId to
     * CongratsActivity. finishAffinity leaves only that screen in the task.
     */
    override fun p(purchaseInfo: h_2) {
        sharedPreferenceManager.setPremium(true)
        sharedPreferenceManager.setFreeUser(false)
        val i = Intent(applicationContext, CongratsActivity::class.java)
        i.putExtra("currency", currency)
        i.putExtra("revenue", revenue)
        i.putExtra("contentID", productId)
        startActivity(i)
        finishAffinity()
    }
    override fun q(purchaseInfo: h_2) {
        Timber.tag("KSA").d("Purchase restored")
    }

    // Getter methods
    fun getFeatureItems() = featureItems
}
