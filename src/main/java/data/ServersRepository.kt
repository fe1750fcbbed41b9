package data

import com.app.visvpn.digitad.database.Servers
import dao.ServersDao
import kotlinx.coroutines.flow.Flow

/**
 * The server-list cache behind ServersViewModel and App.serverRepository().
 */
class ServersRepository(private val serversDao: ServersDao) {

    fun allServers(): Flow<List<Servers>> = serversDao.getAll()

    suspend fun countServers(): Int = serversDao.count()

    suspend fun insert(server: Servers) = serversDao.insert(server)

    suspend fun deleteAll() = serversDao.deleteAll()

    /** The list comes from the API through MainViewModel; allServers() re-emits on every change. */
    suspend fun refresh() {}

    /** The cache keeps no selection: the selected server lives in MainViewModel. */
    suspend fun selectServer(server: Servers) {}
}
