/*
 * Wraps a lambda as a LiveData Observer, passing each value straight through.
 */
package com.app.visvpn.digitad.home

import androidx.lifecycle.Observer

internal class LiveDataObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

}
