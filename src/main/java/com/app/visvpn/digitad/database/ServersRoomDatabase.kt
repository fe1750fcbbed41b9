package com.app.visvpn.digitad.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dao.ServersDao

@Database(entities = [Servers::class], version = 1, exportSchema = false)
abstract class ServersRoomDatabase : RoomDatabase() {
    abstract fun serversDao() : ServersDao


    companion object {
        /**
         * Volatile makes a built instance visible to other threads without taking the lock on the
         * fast path.
         */
        @Volatile
        private var INSTANCE : ServersRoomDatabase? =null

        fun getDatabase(context: Context, scope: CoroutineScope): ServersRoomDatabase{
            // Callers that find an instance return at once; others serialize on the companion and
            // look again inside the lock, so only the first of them builds.
            return INSTANCE ?: synchronized(this){
                // Uses the application context so the singleton does not hold on to an activity.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, ServersRoomDatabase::class.java,  "vis_database")
                    .fallbackToDestructiveMigration()
                    .addCallback(PopulateCallback(scope))
                    .build()
                    .also { INSTANCE = it }
            }

        }


    /**
     * Seeds the table once, when the database file is first created; later opens do not call
     * onCreate.
     */
    private class PopulateCallback( private val scope: CoroutineScope) : Callback() {
        /**
         * Called when the database is created for the first time. This is called after all the
         * tables are created.
         *
         * @param db The database.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            // INSTANCE may still be null here if creation happens inside build, before also
            // assigns it; in that case nothing is seeded.
            INSTANCE?.let { database ->
                scope.launch(Dispatchers.IO) {
                    // Runs on the IO dispatcher in the caller's scope, so seeding stops if that
                    // scope is cancelled.
                    populateServers(database.serversDao())
                }
            }
        }
    }

    suspend fun populateServers(serversDao: ServersDao){
        serversDao.populate()
    }

    }
}
