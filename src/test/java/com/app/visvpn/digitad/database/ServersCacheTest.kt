/*
 * Checks that storing a new country list through ServersViewModel replaces the cached one. finish
 * idles the main looper until every returned job completes, since the jobs may post work there.
 */
package com.app.visvpn.digitad.database

import android.os.Looper
import com.app.visvpn.app.App
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServersCacheTest {

    private fun finish(jobs: List<Job>) {
        while (jobs.any { !it.isCompleted }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** As HomeActivity stores a new country list: clear, then insert each country with id 0. */
    @Test
    fun newCountryListReplacesTheCachedOne() {
        val repository = (RuntimeEnvironment.getApplication() as App).serverRepository()
        val vm = ServersViewModel(repository)
        fun store(vararg names: String) = finish(listOf(vm.clearServers()) +
                names.map { vm.insertServer(Servers(0, it, it.take(2).uppercase(), "1 locations", "[]")) })
        store("Germany", "France")
        assertEquals(2, runBlocking { repository.countServers() })
        store("Spain")
        // After the second store only Spain remains, so the clear took effect before the insert.
        assertEquals(listOf("Spain"), runBlocking { repository.allServers().first() }.map { it.name })
    }
}
