package com.app.visvpn.digitad.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity stored in the table named here; the id is the primary key, so two rows with the same
 * id cannot coexist.
 */
@Entity(tableName = "servers_table")
data class Servers(@PrimaryKey val id: Int,
                  val name:String,
                  val countryCode: String,
                  val totalLocations: String,
                  val locations: String)
