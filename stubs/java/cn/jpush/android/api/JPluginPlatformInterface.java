// Stand-in for JPush's JPluginPlatformInterface (cn.jpush.android.api, not served by any registry); the
// app only declares a field of this type.
package cn.jpush.android.api;

public class JPluginPlatformInterface {
}
