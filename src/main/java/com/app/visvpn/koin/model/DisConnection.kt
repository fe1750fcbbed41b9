/*
 * Holds a nullable port with method, password and message strings that default to empty; only
 * message can change after construction.
 */
package com.app.visvpn.koin.model

data class DisConnection(    val port:Int?,
                             val method: String = "",
                             val password: String = "",
                             var message: String = "") {
}
