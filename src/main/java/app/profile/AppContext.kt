/*
 * Returns the Application instance that core.Application holds, typed as a Context.
 */
package app.profile

import android.content.Context
import core.Application

object AppContext {
    fun get(): Context = Application.application
}
