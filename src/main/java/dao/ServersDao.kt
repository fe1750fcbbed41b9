package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.app.visvpn.digitad.database.Servers
import kotlinx.coroutines.flow.Flow

/**
 * The server-list cache: one row per country, with that country's servers as JSON.
 */
@Dao
interface ServersDao {

    /**
     * A Flow that emits the whole table again each time servers_info changes.
     */
    @Query("SELECT * FROM servers_info")
    fun getAll(): Flow<List<Servers>>

    /**
     * Rows are never replaced; each insert adds one more row.
     */
    @Insert
    suspend fun insert(server: Servers)

    /**
     * Clears every country at once, ready for a fresh list.
     */
    @Query("DELETE FROM servers_info")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM servers_info")
    suspend fun count(): Int

    /**
     * Run when the database file is first created. Rows only ever come from the API (HomeActivity
     * stores each new list), so there is nothing to seed: the table starts empty.
     */
    suspend fun populate() {}
}
