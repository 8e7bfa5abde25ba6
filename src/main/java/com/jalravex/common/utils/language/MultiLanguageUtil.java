/*
 * Resets the Context's resource configuration to the JVM default locale by changing the
 * Configuration object in place and passing it back through updateConfiguration.
 */
package com.jalravex.common.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class MultiLanguageUtil {
    public static void init(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Locale.getDefault());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
