/*
 * Runs one background thread that opens a TCP connection on request, reads text lines until the
 * stream ends or fails, then waits for the next request. start() and reConnectSever() set a
 * request flag under mLock and wake that thread. closeConnect() closes the current socket so the
 * read loop ends, and closeSocketer() also clears the flag so no pending request remains. Writes
 * go through a single-thread executor so messages from different callers never interleave, and
 * every listener callback is posted to the main looper.
 */
package com.galritor.driver.socketlibrary.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galritor.driver.socketlibrary.type.ParseMode;
import com.galritor.driver.socketlibrary.type.ReceiveType;
import com.galritor.driver.socketlibrary.utils.OnReceiveListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * TCP 长连接：每条消息一行（以 \n 分隔），回调在主线程；start()/reConnectSever() 各发起一次连接。
 */
public class Socketer extends Thread {
    /**
     * Created lazily. getInstance is synchronized, so concurrent first calls share one object.
     */
    private static Socketer instance;

    /**
     * Volatile because the read thread and closeConnect write it while sender threads read it.
     */
    public volatile boolean isConnected;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mSender = Executors.newSingleThreadExecutor();
    /**
     * Guards mConnectRequested and mSocket, and orders closing against the read thread.
     */
    private final Object mLock = new Object();
    private String mIp;
    private int mPort;
    /**
     * In seconds. It is the connect timeout and also how long sendStrData waits for a write.
     */
    private int mTimeout = 15;
    private Charset mCharset = Charset.forName("UTF-8");
    /**
     * Used as the reader's buffer size in chars, not as a limit on line length.
     */
    private int mMsgLength = 2 * 1024;
    /**
     * Writes are cut into chunks of this many bytes. The value must be positive or the write loop
     * never advances.
     */
    private int mSendMaxByteLength = 1500;
    private OnReceiveListener mListener;
    private Socket mSocket;
    /**
     * Set by start() and consumed by run() once per connection attempt.
     */
    private boolean mConnectRequested;

    private Socketer() {
        super("Socketer");
        setDaemon(true);
    }

    public static synchronized Socketer getInstance(Context context) {
        if (instance == null) {
            instance = new Socketer();
        }
        return instance;
    }

    public Socketer bindServerConnect(String ip, int port) {
        mIp = ip;
        mPort = port;
        return this;
    }

    public Socketer setTimeout(int seconds) {
        mTimeout = seconds;
        return this;
    }

    public Socketer setEncode(String encode) {
        mCharset = Charset.forName(encode.replace('_', '-'));
        return this;
    }

    public Socketer setParseMode(ParseMode parseMode) {
        return this;
    }

    public Socketer setReceiveType(ReceiveType receiveType) {
        return this;
    }

    public Socketer setMsgLength(int length) {
        mMsgLength = length;
        return this;
    }

    public Socketer setSendMaxByteLength(int length) {
        mSendMaxByteLength = length;
        return this;
    }

    public void setOnReceiveListener(OnReceiveListener listener) {
        mListener = listener;
    }

    @Override
    public synchronized void start() {
        synchronized (mLock) {
            mConnectRequested = true;
            mLock.notifyAll();
        }
        // Thread.start may run only once, so later calls just raise the flag for the running loop.
        // A request made while connected is served right after the current connection ends.
        if (getState() == State.NEW) {
            super.start();
        }
    }

    public void reConnectSever(String ip, int port) {
        bindServerConnect(ip, port).start();
    }

    public void closeConnect() {
        synchronized (mLock) {
            isConnected = false;
            closeQuietly(mSocket);
        }
    }

    public void closeSocketer() {
        synchronized (mLock) {
            mConnectRequested = false;
        }
        closeConnect();
    }

    public boolean sendStrData(final String data) {
        // A local copy, so a switch to a new socket does not change which stream this write uses.
        final Socket socket = mSocket;
        if (!isConnected || socket == null) {
            return false;
        }
        try {
            // Blocks the caller until the write finishes or mTimeout seconds pass. A timeout, a
            // write error or an interrupt returns false. For example, 3200 encoded bytes with
            // chunk size 1500 go out as 1500, 1500 and 200.
            return mSender.submit(() -> {
                byte[] bytes = (data + "\n").getBytes(mCharset);
                OutputStream out = socket.getOutputStream();
                for (int i = 0; i < bytes.length; i += mSendMaxByteLength) {
                    out.write(bytes, i, Math.min(mSendMaxByteLength, bytes.length - i));
                }
                out.flush();
                return true;
            }).get(mTimeout, TimeUnit.SECONDS);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void run() {
        while (true) {
            // Created before waiting and published as mSocket, so closeConnect can also abort a
            // connect still in progress.
            Socket socket = new Socket();
            synchronized (mLock) {
                while (!mConnectRequested) {
                    try {
                        mLock.wait();
                    } catch (InterruptedException e) {
                        // Interrupting the thread while it waits ends the loop for good.
                        return;
                    }
                }
                mConnectRequested = false;
                mSocket = socket;
            }
            boolean connected = false;
            try {
                // mTimeout seconds are converted to milliseconds, so 15 gives 15000.
                socket.connect(new InetSocketAddress(mIp, mPort), mTimeout * 1000);
                isConnected = connected = true;
                mHandler.post(() -> {
                    if (mListener != null) mListener.onConnected(this);
                });
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), mCharset), mMsgLength);
                String line;
                // Lines arrive without their terminator. Null from readLine means the peer closed
                // the stream.
                while ((line = reader.readLine()) != null) {
                    final String data = line;
                    mHandler.post(() -> {
                        if (mListener != null) mListener.onResponse(data);
                    });
                }
            } catch (IOException ignored) {
            }
            synchronized (mLock) {
                isConnected = false;
                closeQuietly(socket);
            }
            // A failed connect posts no callback, so onDisconnected only follows a matching
            // onConnected.
            if (connected) {
                mHandler.post(() -> {
                    if (mListener != null) mListener.onDisconnected(this);
                });
            }
        }
    }

    private static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
