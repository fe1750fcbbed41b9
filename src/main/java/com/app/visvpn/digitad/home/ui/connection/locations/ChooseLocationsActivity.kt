package com.app.visvpn.digitad.home.ui.connection.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DashboardBinding
import app.res.R
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.database.Servers
import com.app.visvpn.digitad.utils.WindowUtils

/**
 * The server countries of the Room cache. Help and account settings set the companion flags on
 * their way back, and the list is reloaded when the screen resumes after either.
 */
class ChooseLocationsActivity : BaseActivity() {

    /**
     * Bound in onCreate before any observer runs, so the observer and click handlers can use it
     * without a null check.
     */
    private lateinit var binding: DashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)

        binding = DashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewToolbar.titleText.text = getString(R.string.choose_location_title)
        // The toolbar's left image acts as back and closes the screen.
        binding.viewToolbar.leftImage.setOnClickListener { finish() }
        // rvLibrary is the list under "All locations".
        serverViewModel.servers.observe(this) { servers ->
            binding.rvLibrary.adapter = CountriesAdapter(servers ?: emptyList())
        }
    }

    override fun onResume() {
        super.onResume()
        // The flags live in the companion and outlast this instance. Both are cleared before the
        // reload, so one return causes exactly one refresh.
        if (refreshOnReturn || returnedFromHelp) {
            refreshOnReturn = false
            returnedFromHelp = false
            serverViewModel.refreshServers()
        }
    }

    /**
     * A new adapter is built for every emission, so its list never changes under it. A null
     * emission shows an empty list.
     */
    private inner class CountriesAdapter(private val servers: List<Servers>) :
        RecyclerView.Adapter<CountriesAdapter.CountryHolder>() {

        inner class CountryHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * text1 and text2 are the two rows of simple_list_item_2.
             */
            val name: TextView = view.findViewById(android.R.id.text1)
            val locations: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CountryHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: CountryHolder, position: Int) {
            holder.name.text = servers[position].name
            holder.locations.text = servers[position].totalLocations
            holder.itemView.setOnClickListener {
                // The list is fixed for this adapter, so the bound position still names the same
                // server when the row is tapped.
                serverViewModel.selectServer(servers[position])
                finish()
            }
        }

        override fun getItemCount() = servers.size
    }

    companion object {
        /** Set by AccountSettingsFragment when it closes. */
        var refreshOnReturn = false

        /**
         * Written only through setReturnedFromHelp, and read and reset in onResume.
         */
        private var returnedFromHelp = false

        /** Set by HelpActivity when it closes. */
        fun setReturnedFromHelp(returned: Boolean) {
            returnedFromHelp = returned
        }
    }
}
