/*
 * Switches the app's language. setLocale saves the language code in the default shared
 * preferences, then sets the process-wide default locale and builds a context whose resources use
 * that locale and its text direction. Only the returned context carries the change, so callers
 * must use it instead of the one they passed in.
 */
package com.app.visvpn.digitad.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

public abstract class LocaleHelper {


    private static void persistLanguage(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        // apply writes to disk in the background: reads see the new value at once, but it may not
        // be on disk yet.
        editor.apply();
    }


    public static Context setLocale(Context context, String language) {
        persistLanguage(context, language);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();

        configuration.setLocale(locale);
        // Right-to-left languages also flip the layout direction.
        configuration.setLayoutDirection(locale);

        return context.createConfigurationContext(configuration);
    }
}
