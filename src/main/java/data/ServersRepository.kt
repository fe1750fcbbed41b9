package data

import com.app.visvpn.digitad.database.Servers
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dao.ServersDao
import kotlinx.coroutines.flow.Flow

/**
 * The server-list cache behind ServersViewModel and App.serverRepository().
 */
class ServersRepository(private val serversDao: ServersDao, private val prefs: SharedPreferenceManager) {

    fun allServers(): Flow<List<Servers>> = serversDao.getAll()

    suspend fun countServers(): Int = serversDao.count()

    suspend fun insert(server: Servers) = serversDao.insert(server)

    suspend fun deleteAll() = serversDao.deleteAll()

    /** The list comes from the API through MainViewModel; allServers() re-emits on every change. */
    suspend fun refresh() {}

    /** Makes the first server of the chosen country the one the connect screen shows and connects to. */
    suspend fun selectServer(server: Servers) {
        // The anonymous TypeToken subclass keeps the generic list type at run time, so Gson builds
        // model Servers objects rather than maps.
        val type = object : TypeToken<List<com.app.visvpn.koin.model.Servers>>() {}.type
        // locations holds the country's servers as a JSON array; an empty array leaves the
        // selection unchanged.
        Gson().fromJson<List<com.app.visvpn.koin.model.Servers>>(server.locations, type).firstOrNull()
            ?.let { prefs.setSelectedServer(it) }
    }
}
