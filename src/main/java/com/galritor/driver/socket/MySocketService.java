/*
 * Keeps a long-lived socket link to the server on port 6666 for the logged-in user. It configures
 * and starts the shared Socketer singleton, sends an OPEN registration once connected, and
 * forwards MESSAGE pushes to the default EventBus as RefreshDataServiceEvent. A Handler loop sends
 * a HeartBeat after 30 seconds with no incoming data and reconnects if that send fails. onDestroy
 * closes the link and stops the loop.
 */
package com.galritor.driver.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.jalravex.common.common.baselog.ViseLog;
import com.galritor.driver.app.App;
import com.galritor.driver.socketlibrary.manager.Socketer;
import com.galritor.driver.socketlibrary.type.ParseMode;
import com.galritor.driver.socketlibrary.type.ReceiveType;
import com.galritor.driver.socketlibrary.utils.OnReceiveListener;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.event.RefreshDataServiceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MySocketService extends Service {

    /**
     * 30 * 1000 = 30000 ms. The same value serves as the re-post delay and as the silence
     * threshold for sending a heartbeat.
     */
    private static final long HEART_BEAT_RATE = 30 * 1000;//心跳间隔时间

    private static final String TAG = "MySocketService";
    /**
     * Starting at 0 means the first heartbeat check always passes its time test, so a heartbeat
     * goes out if a user is logged in.
     */
    private long sendTime = 0L;//最后一次收到服务器数据的时间
    /**
     * A no-argument Handler binds to the looper of the thread that creates the service, which is
     * the main thread. The heartbeat therefore runs on the main thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        Socketer.getInstance(getApplicationContext()).getThreadGroup().isDestroyed();
        // Socketer is a process-wide singleton, so the connection is configured and started only
        // when it is not already connected.
        if (!Socketer.getInstance(getApplicationContext()).isConnected) {
            Socketer.getInstance(getApplicationContext())
                    .bindServerConnect(HttpUtils.IP, 6666)
                    .setTimeout(15)
                    .setEncode("UTF_8")
                    .setParseMode(ParseMode.MANUALLY_PARSE)
                    .setReceiveType(ReceiveType.SEPARATION_SIGN) // 按分隔符解析响应数据
                    .setMsgLength(2 * 1024)
                    .setSendMaxByteLength(1500)
                    .start();
        }
        //开启心跳
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        Socketer.getInstance(getApplicationContext()).setOnReceiveListener(new OnReceiveListener() {
            @Override
            public void onConnected(Socketer socketer) {
                ViseLog.e("" + socketer.isConnected);
                // Registration needs both a logged-in user, for the clientName id, and a live
                // connection.
                if (App.getUserInfo() != null && socketer.isConnected) {
                    //初始化连接开始
                    Socketer.getInstance(getApplicationContext()).sendStrData(
                            "{\"type\":\"OPEN\"," +
                                    "\"clientName\":\"" + App.getUserInfo().getId() + "\"}");
                }
            }

            @Override
            public void onDisconnected(Socketer socketer) {

            }

            @Override
            public void onResponse(String str) {
                // Any incoming data counts as activity. While the server keeps sending, no
                // heartbeat is sent.
                sendTime = System.currentTimeMillis();

                ViseLog.e("服务器返回的数据=====" + str);

                try {
                    // A reply without a "type" field, or with malformed JSON, throws
                    // JSONException. That exception is printed and the message is dropped.
                    JSONObject json = new JSONObject(str);

                    ViseLog.e("服务器返回的数据111111111111111111111111111111111111111111" + str);
                    String type = json.getString("type");
                    switch (type) {
                        case "OPEN":
                            String message = JSON.parseObject(str).getString("message");
                            if (!message.equals("") && !message.equals("") && App.getUserInfo() != null) {
                                //初始化连接开始
                                Socketer.getInstance(getApplicationContext()).sendStrData(
                                        "{\"type\":\"OPEN\"," +
                                                "\"clientName\":\"" + App.getUserInfo().getId() + "\"}");

                            }

                            break;
                        // A heartbeat reply needs no handling beyond the sendTime update above.
                        case "HeartBeat":

                            break;
                        case "MESSAGE":
                            ViseLog.e("服务器返回的数据122222222222222222222222222222222222222222222222" + str);
                            RefreshDataServiceEvent refreshDataServiceEvent = new RefreshDataServiceEvent();
                            refreshDataServiceEvent.setType(json.getString("type"));
                            refreshDataServiceEvent.setMessage(json.getString("message"));
                            // getInt throws if orderType is missing, in which case no event is
                            // posted.
                            refreshDataServiceEvent.setOrderType(json.getInt("orderType"));
                            EventBus.getDefault().post(refreshDataServiceEvent);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The service subscribes so that setData receives String events posted to the default bus
        // on the main thread.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //断开连接，并关闭线程池
        Socketer.getInstance(getApplicationContext()).closeConnect();

        Socketer.getInstance(getApplicationContext()).closeSocketer();

        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(heartBeatRunnable);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: with sendTime at 10000 ms, a check at 40000 ms gives 30000 ≥ 30000, so a
            // heartbeat is sent.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE && App.getUserInfo() != null) {
                boolean isSuccess = Socketer.getInstance(getApplicationContext()).sendStrData("{\"type\":\"HeartBeat\",\"clientName\":\"" + App.getUserInfo().getId() + "\"}");
                ViseLog.e("服务器发送心跳===" + isSuccess);
                if (!isSuccess) {//说明服务器连接断开，调用启动Socket方法，重新连接
                    // removeCallbacks only clears already-queued posts. The post at the end of run
                    // still re-arms the loop after reconnecting.
                    mHandler.removeCallbacks(heartBeatRunnable);
                    Socketer.getInstance(getApplicationContext()).closeSocketer();
                    Socketer.getInstance(getApplicationContext())
                            .reConnectSever(HttpUtils.IP, 6666);//连接服务器

                }
            }
            // Re-posting unconditionally keeps the check running every 30 seconds until onDestroy
            // removes it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(String refreshDataEvent) {

    }
}
