// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served by any registry): no push; the
// alias is kept in the app's preferences and read back with getAlias(Context).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushInterface {

    /**
     * The sequence is ignored here; JPush hands it back in its alias result callback.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
    }

    public static String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
