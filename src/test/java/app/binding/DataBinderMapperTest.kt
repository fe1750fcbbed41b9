/*
 * Inflates each app layout through data binding. It checks that the generated mapper picks the
 * expected binding class and that every public field of that class and its binding superclasses is
 * filled. It also checks that the mapper rejects roots whose tag or layout id do not match. Layout
 * ids are looked up by name on ResourceIdsSecondary through reflection, so each key in the
 * expected map must exist as a field there.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.res.ResourceIdsPrimary
import app.res.ResourceIdsSecondary
import com.app.visvpn.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    /**
     * Inflation uses the app theme, so themed attributes in the layouts resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), app.res.R.style.AppTheme)

    /**
     * Maps each layout field name to the binding class the mapper is expected to return for it.
     * Both Impl and plain binding classes appear, and the assertion compares the exact runtime
     * class.
     */
    private val expected = mapOf(
        "activity_article" to RecyclerListImplBinding::class, "activity_choose_locations" to ListScreenBindingImpl::class,
        "activity_congrats" to LottieCardBindingImpl::class, "activity_continue_guest" to ListItemBindingImpl::class,
        "activity_create_acc" to CardFormBindingImpl::class, "activity_create_acc_id" to CreateAccIdActivityBindingImpl::class,
        "activity_kill_switch" to DialogButtonsBindingImpl::class, "activity_login_new" to FormCardBindingImpl::class,
        "activity_login_password" to FormBindingImpl::class, "activity_login_scanner" to ScannerBindingImpl::class,
        "activity_login_with_account" to LoginWithAccountActivityBinding::class,
        "activity_notification_permision" to NotificationPermisionActivityBinding::class,
        "activity_on_boarding" to OnBoardingActivityBinding::class, "activity_premium" to PremiumActivityBinding::class,
        "activity_premium_new" to MainContentBinding::class, "activity_register" to FormContentBinding::class,
        "activity_report_issue" to CardListBinding::class, "activity_search_locations" to SearchResultCardBinding::class,
        "activity_set_password" to InputFormBinding::class, "activity_split_tunneling" to SearchListBinding::class,
        "activity_splittunneling_new" to TabsBinding::class, "activity_unsupported_region" to LottieCardBinding::class,
        "activity_verify_otp" to OtpScreenBinding::class, "activity_vpn_permision" to CardGridLayoutBinding::class,
        "activity_vpn_protcol" to ItemDetailBinding::class, "chat_fragment" to FabRecyclerBindingImpl::class,
        "child_servers_layout" to ImageGridBindingImpl::class, "fragment_account" to SwipeLayoutBindingImpl::class,
        "fragment_connection" to RegionSelectScrollBindingImpl::class, "fragment_excluded_apps" to SearchListBindingImpl::class,
        "fragment_help" to ResultCardBindingImpl::class, "fragment_vpn_settings" to ScanResultBindingImpl::class,
        "free_servers_layout" to CountryPickerBindingImpl::class, "loader_dialog" to LoaderDialogBinding::class,
        "parent_server_layout" to ParentServerLayoutBinding::class,
        "server_bottom_sheet_layout" to ServerBottomSheetLayoutBinding::class,
    )

    @Test
    fun everyLayoutInflatesIntoItsBindingWithEveryViewFound() {
        val inflater = LayoutInflater.from(context)
        for ((name, kind) in expected) {
            // getInt(null) reads a static field; a name missing from the class fails with
            // NoSuchFieldException.
            val layout = ResourceIdsSecondary::class.java.getField(name).getInt(null)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertEquals(name, kind.java, binding.javaClass)
            // Walks from the expected class up to ViewDataBinding and checks only the fields
            // declared at each level, so no inherited field is checked twice. A null field names
            // both the layout and the field in the failure message.
            var type: Class<*> = kind.java
            while (type != ViewDataBinding::class.java) {
                type.fields.filter { it.declaringClass == type }.forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
                type = type.superclass
            }
        }
        // The report issue layout exposes three card fields. The second card field carries the
        // list_card id, so field names and id names do not line up.
        val cards = DataBindingUtil.inflate<CardListBinding>(inflater, ResourceIdsSecondary.activity_report_issue, null, false)
        assertEquals(listOf(ResourceIdsPrimary.first_card, ResourceIdsPrimary.list_card, ResourceIdsPrimary.third_card),
            listOf(cards.firstCard, cards.secondCard, cards.thirdCard).map { it.id })
    }

    @Test
    fun mapperRefusesRootsItCannotMatch() {
        val mapper = DataBinderMapperImpl()
        // The test expects three outcomes from the mapper. A view tagged for another layout throws
        // IllegalArgumentException, and an untagged view throws RuntimeException. A layout id the
        // mapper has no binding for returns null.
        val wrong = View(context).apply { tag = "layout/activity_congrats_0" }
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, wrong, ResourceIdsSecondary.activity_article) }
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(context), ResourceIdsSecondary.activity_article) }
        assertNull(mapper.getDataBinder(null, wrong, ResourceIdsSecondary.activity_splash_v_1))
        // bind on a bare layout without the expected children fails with a NullPointerException
        // whose message ends with the missing view's id name.
        val missing = assertThrows(NullPointerException::class.java) { AppBarDividerBinding.bind(ConstraintLayout(context)) }
        assertTrue(missing.message!!.endsWith("id/ivBack"))
    }
}
