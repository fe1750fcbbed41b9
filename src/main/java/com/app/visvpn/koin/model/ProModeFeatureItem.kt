/*
 * Pairs a mutable title with an image URL string, both defaulting to empty.
 */
package com.app.visvpn.koin.model

data class ProModeFeatureItem(
    var title: String = "",
    var imageUrl: String = ""
)
