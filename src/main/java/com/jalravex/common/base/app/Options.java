/*
 * Holds app-wide state in a lazily created singleton. init must run once with the Application
 * before any getter; it sets up language support, logging, the application context, a Handler and
 * a thread id, and each getter throws a RuntimeException until then.
 */
package com.jalravex.common.base.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.baselog.inner.LogcatTree;
import com.jalravex.common.utils.ScreenUtil;
import com.jalravex.common.utils.language.MultiLanguageUtil;

//以单例模式进行封装
public class Options {

    private Application mApplication;
    protected static Context appContext;
    protected static Handler mainHandler;
    protected static int mainThreadId;
    private static Options instance = null;
    private static boolean isInit = false;

    public static Options getInstance() {
        if (instance == null) instance = new Options();
        return instance;
    }

    private Options() {}

    public void init(Application application) {
        isInit = true;
        this.mApplication = application;
        MultiLanguageUtil.init(mApplication);
        initViseLog();
        appContext = application.getApplicationContext();
        // With no argument, the Handler binds to the Looper of the thread calling init, so it
        // posts to the main thread only if init runs there.
        mainHandler = new Handler();
        // This records the id of the thread calling init, not necessarily the main thread.
        mainThreadId = android.os.Process.myTid();

        ScreenUtil.resetDensity(application);

    }

    /**
     * Logging is configured with output switched off, so ViseLog calls print nothing until
     * configAllowLog is set to true.
     */
    private void initViseLog() {
        ViseLog.getLogConfig()
                .configAllowLog(false)                                  //是否输出日志
                .configShowBorders(true)                                //是否排版边框
                .configTagPrefix("ystn_log")                            //设置标签前缀
                .configFormatTag("%d{HH:mm:ss:SSS} %t %c{-5}")          //个性化设置标签
                .configLevel(Log.VERBOSE);
        ViseLog.plant(new LogcatTree());
    }

    public Context getContext() {
        // The flag is set at the start of init, so the getters pass this check once init has
        // begun.
        if (!isInit) {
            throw new RuntimeException("Options no init");
        }
        return appContext;
    }

    public Handler getHandler() {
        if (!isInit) {
            throw new RuntimeException("Options no init");
        }
        return mainHandler;
    }

    public int getMainThreadId() {
        if (!isInit) {
            throw new RuntimeException("Options no init");
        }
        return mainThreadId;
    }
}
