package com.app.visvpn.digitad.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity stored in the table named here; the id is the primary key, generated on insert
 * when it is 0, so each inserted country gets its own row.
 */
@Entity(tableName = "servers_info")
data class Servers(@PrimaryKey(autoGenerate = true) val id: Int,
                  val name:String,
                  @ColumnInfo(name = "country_code") val countryCode: String,
                  @ColumnInfo(name = "total_locations") val totalLocations: String,
                  @ColumnInfo(name = "locations_list") val locations: String)
