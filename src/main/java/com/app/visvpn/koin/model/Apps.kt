/*
 * Describes an app by name, uid, pakage and image, plus a mutable checked flag that starts false.
 */
package com.app.visvpn.koin.model

data class Apps(val name: String,
                val uid: String,
                val pakage: String,
                val image: String,
                var is_checked: Boolean = false) {

}
