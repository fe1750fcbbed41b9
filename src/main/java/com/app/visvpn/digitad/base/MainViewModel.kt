/*
 * ViewModel that holds its own MainStore and an empty item list.
 */
package com.app.visvpn.digitad.base

import androidx.lifecycle.ViewModel
import store.MainStore

class MainViewModel: ViewModel() {
    private var store = MainStore()
    private var items = ArrayList<Any>()

}
