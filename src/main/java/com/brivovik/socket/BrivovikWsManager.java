/*
 * Keeps one app-wide OkHttp websocket to the current team's server, authenticated by the current
 * user's token in the query string, and turns incoming JSON frames into EventBus UdunEvent posts.
 * mCurrentStatus (-1 idle, 0 connecting, 1 open, 2 waiting to reconnect) and isManualClose gate
 * every step. startConnect goes through buildConnect, which opens a socket only from -1 or 2, and
 * the listener sets 1 on open. Failures or a close of the open socket schedule buildConnect again
 * after four seconds through the main-thread handler, unless stopConnect marked the close as
 * manual. While the socket is open a ping text goes out every three seconds, and send writes only
 * when the status is 1, otherwise asking for a reconnect.
 */
package com.brivovik.socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brivovik.utils.CommonUtil;
import com.my.data.bean.UdunEvent;
import com.my.data.db.WalletDBUtils;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * websocket 连接管理类
 */
public class BrivovikWsManager implements IWsManager {
    private static final String TAG = "BrivovikWsManager";
    private static final String TAG2 = "BrivovikWsManagerData";

    /**
     * Created together with the singleton inside getInstance, so initWebSocket can only run after
     * getInstance has been called. It keeps newWebSocket calls from different threads from
     * overlapping.
     */
    private static Lock mLock;
    private static final int RECONNECT_INTERVAL = 4 * 1000; // 重连间隔(毫秒)
    private OkHttpClient mOkHttpClient;
    private Request mRequest;
    private WebSocket mWebSocket;
    /**
     * Subscription of the three-second ping loop. It is disposed before each new connection and in
     * disconnect, so at most one loop from this manager is running.
     */
    private Disposable subscribe;

    // 当前连接状态，-1 未连接 0连接中 1连接成功 2正在重连 默认为-1
    private int mCurrentStatus = -1;
    /**
     * 主动关闭标记，为true时不自动重连
     * （如ActivityLifecycleManager在app进入后台时主动销毁连接）
     */
    private boolean isManualClose = false;

    //用于将回调中的重连处理切换到主线程
    private Handler wsMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts retries scheduled by tryReconnect since the last successful open; cancelReconnect
     * resets it to 0.
     */
    private int reconnectCount = 0;//重连次数
    /**
     * 重建连接
     */
    private Runnable reconnectRunnable = this::buildConnect;

    private static BrivovikWsManager sBrivovikWsManager;

    private BrivovikWsManager() {}

    /**
     * Lazy double-checked singleton creation; the first caller also creates mLock.
     */
    public static BrivovikWsManager getInstance() {
        if (sBrivovikWsManager == null) {
            synchronized (BrivovikWsManager.class) {
                if (sBrivovikWsManager == null) {
                    sBrivovikWsManager = new BrivovikWsManager();
                    mLock = new ReentrantLock();
                }
            }
        }
        return sBrivovikWsManager;
    }

    /**
     * Builds a fresh OkHttpClient per attempt with 3-second connect, read and write timeouts and a
     * 3-second websocket ping, then requests a socket whose outcome arrives later in
     * mWebSocketListener. It does not change the status itself, except to reset it to -1 when
     * setup throws.
     */
    private void initWebSocket(){
        Log.e(TAG, "connecting");
        mOkHttpClient = new OkHttpClient.Builder()
                .pingInterval(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        String socketUrl;
        String authKey;
        String token;
        if (UserUtils.getCurrentTeam() != null) {
            socketUrl = UserUtils.getCurrentTeam().getWsUrl();
        }else {
            socketUrl = "";
        }
        if (UserUtils.getCurrentUser() != null) {
            authKey = UserUtils.getCurrentUser().getTokenName();
            token = UserUtils.getCurrentUser().getTokenValue();
        }else {
            authKey = "";
            token = "";
        }
        // With wsUrl S, tokenName N and tokenValue V the URL is S?N=V. With no team and no user it
        // becomes "?=", which Request.Builder.url rejects with an IllegalArgumentException, so the
        // catch below resets the status to -1.
        String url = socketUrl + "?" + authKey + "=" + token;
        Log.d(TAG, "initWebSocket: " + socketUrl);
        try {
            mRequest = new Request.Builder()
                    .url(url)
                    .build();
            if (subscribe != null) {
                subscribe.dispose();
            }
            // The ping loop starts before the socket opens, but each tick sends only while the
            // status is 1, so early ticks do nothing.
            startPing();
            mOkHttpClient.dispatcher().cancelAll();
            // lockInterruptibly throws InterruptedException if the thread is interrupted while
            // waiting, which also ends in the catch with status -1.
            mLock.lockInterruptibly();
            try {
                mOkHttpClient.newWebSocket(mRequest, mWebSocketListener);
            } finally {
                mLock.unlock();
            }
        } catch (Exception e) {
            // Any exception here is printed and the status goes back to -1, so the next start connects.
            e.printStackTrace();
            setCurrentStatus(-1);
        }
    }

    private final WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.e(TAG, "onOpen");
            // Stores the socket used by send and the ping loop and marks it open. Through
            // connected, it drops any pending reconnect and resets the retry count.
            mWebSocket = webSocket;
            setCurrentStatus(1);
            connected();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.e(TAG, "onMessage " + text);

            if (StringUtils.isEmpty(text)) {
                return;
            }
            // Any parse or processing error is swallowed by the empty catch at the end, so a
            // malformed frame is dropped without a reconnect or a log entry.
            try {
                JSONObject data = new JSONObject(text);
                String datatype = data.optString("type");
                String code = data.optString("code");
                String pushType = data.optString("pushType");
                String event = data.optString("event");
                //pushType为2的推送事件
                if (!StringUtils.isEmpty(pushType)) {
                    // Push frames with pushType "2" and a non-empty event are first acknowledged
                    // with a NOTICE_SUCCESS_RECEIVE frame that echoes the frame's seqId under data
                    // and carries a random reqId. A failed acknowledgement is only printed, and
                    // the event is still handled.
                    if (pushType.equals("2") && !StringUtils.isEmpty(event)) {
                        //通知服务端消息已接收
                        try {
                            String seqId = data.optString("seqId");
                            JSONObject paramData = new JSONObject();
                            paramData.put("reqId", CommonUtil.generate6RandomString());
                            paramData.put("type", "NOTICE_SUCCESS_RECEIVE");
                            paramData.put("version", 1);
                            JSONObject childData = new JSONObject();
                            childData.put("seqId", seqId);
                            paramData.put("data", childData);
                            BrivovikWsManager.getInstance().sendMessage(paramData.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unknown events stay at -1 and post nothing. new_card_create maps to 0,
                        // which reloads the card list like a finished card application.
                        int commandType = -1;
                        switch (event) {
                            case "new_card_create":
                                commandType = 0;
                                break;
                            case "card_trade_change":
                                commandType = 1;
                                break;
                            case "delete_fragment":
                                commandType = 2;
                                break;
                            case "new_system_notice":
                                commandType = 3;
                                break;
                            case "new_notice":
                                commandType = 4;
                                break;
                        }
                        switch (commandType) {
                            case 0:
                                EventBus.getDefault().post(new UdunEvent(95271401, ""));
                                break;
                            case 1:
                                EventBus.getDefault().post(new UdunEvent(95271402, ""));
                                break;
                            case 2:
                                JSONObject walletInfo = data.optJSONObject("data");
                                if (walletInfo != null) {
                                    int walletid = walletInfo.optInt("walletId");
                                    String deviceNumber = walletInfo.optString("deviceNumber");
                                    //根据返回的信息获取到设备id，如果等于本地的设备id，则直接删除
                                    String deviceId = UserUtils.getCurrentUser().getDeviceId();
                                    if (deviceId != null) {
                                        if (deviceNumber.equals(deviceId)) {
                                            WalletDBUtils.deleteWalletByWalletId(walletid);
                                            EventBus.getDefault().post(new UdunEvent(1011, ""));
                                        }
                                    }
                                }
                                break;
                            case 3:
                                JSONObject categoryKey = data.optJSONObject("data");
                                // A system notice passes its categoryKey as the event text, while
                                // a plain notice (case 4) posts the same event code with an empty
                                // string.
                                if (categoryKey != null) {
                                    String key = categoryKey.optString("categoryKey");
                                    EventBus.getDefault().post(new UdunEvent(95270004, key));
                                }
                                break;
                            case 4:
                                EventBus.getDefault().post(new UdunEvent(95270004, ""));
                                break;
                        }
                    }
                }
                // The type dispatch runs independently of the push handling above, so a frame
                // carrying both pushType and type is processed by both. Without a type the method
                // stops here.
                if (StringUtils.isEmpty(datatype)) return;
                Log.e(TAG2, "所有的接收,data =" + data.toString());
                switch (datatype) {
                    case "START_WALLET_RECEIVE":
                        JSONObject details = data.optJSONObject("data");
                        if (details != null) {
                            // The top-level reqId is copied into the data object before it is
                            // posted, so subscribers get both in one JSON string.
                            details.put("reqId", data.optString("reqId"));
                            EventBus.getDefault().post(new UdunEvent(1030, details.toString()));
                            Log.e(TAG2, "参与者：接收：钱包创建,data =" + data.toString());
                        }
                        break;
                    case "START_WALLET":
                        EventBus.getDefault().post(new UdunEvent(1032, data.toString()));
                        Log.e(TAG2, "发起人：发起：钱包创建,data =" + data.toString());
                        break;
                    case "JOIN_WALLET_RECEIVE":
                        JSONObject details2 = data.optJSONObject("data");
                        if (details2 != null) {
                            details2.put("reqId", data.optString("reqId"));
                            EventBus.getDefault().post(new UdunEvent(1033, details2.toString()));
                            Log.e(TAG2, "所有人：接收：某人加入或拒绝分组,data =" + data.toString());
                        }
                        break;
                    case "CANCEL_WALLET_RECEIVE"://参与者 离开当前创建页面是通知
                        Log.e(TAG2, "参与者 离开当前创建页面是通知");
                        EventBus.getDefault().post(new UdunEvent(1031,""));
                        break;
                    case "START_KEYGEN_RECEIVE"://参与者：接收：开始分片
                        Log.e(TAG2, "参与者：接收：开始分片");
                        EventBus.getDefault().post(new UdunEvent(1034,""));
                        break;
                    case "DOWN_KEYGEN":
                        Log.e(TAG2, "所有人：发送：完成本地钱包创建");
                        EventBus.getDefault().post(new UdunEvent(1035,""));
                        break;
                    case "DOWN_KEYGEN_RECEIVE":
                        JSONObject details3 = data.optJSONObject("data");
                        // Here and in the next three cases, a frame without a data object makes
                        // toString fail on null, and the outer catch drops the frame without
                        // posting anything.
                        EventBus.getDefault().post(new UdunEvent(1035,details3.toString()));
                        Log.e(TAG2, "所有人：接收：某人已完成本地钱包创建,data =" + data.toString());
                        break;
                    case "WALLET_CREATE_RECEIVE"://服务端钱包创建结果(服务端发）
                        JSONObject details4 = data.optJSONObject("data");
                        EventBus.getDefault().post(new UdunEvent(1036,details4.toString()));
                        Log.e(TAG2, "所有人：接收：服务端钱包创建结果,data =" + data.toString());
                        break;

                    case "JOIN_SIGN_RECEIVE":
                        JSONObject details5 = data.optJSONObject("data");
                        EventBus.getDefault().post(new UdunEvent(1037,details5.toString()));
                        Log.e(TAG2, "所有人：接收：某人加入签名,data =" + data.toString());
                        break;
                    case "DO_SIGN_RECEIVE":
                        JSONObject details6 = data.optJSONObject("data");
                        EventBus.getDefault().post(new UdunEvent(1038,details6.toString()));
                        Log.e(TAG2, "参与者：接收：收到开始签名,data =" + data.toString());
                        break;
                    case "CANCEL_SIGN_RECEIVE":
                        Log.e(TAG2, "所有人：接收：某人取消签名");
                        EventBus.getDefault().post(new UdunEvent(1039, ""));
                        break;
                    case "SIGN_SUCCESS_RECEIVE"://交易成功后
                        Log.e(TAG2, "交易成功后");
                        EventBus.getDefault().post(new UdunEvent(1040, ""));
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
            }

        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Log.e(TAG, "onClosing " + reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.e(TAG, "onClosed " + reason);
            // Only a close of the socket currently held, while it is open, triggers a reconnect.
            // After disconnect the status is already -1, so the close that disconnect requested
            // does not.
            if (webSocket == mWebSocket && getCurrentStatus() == 1) {
                setCurrentStatus(-1);
                wsMainHandler.post(() -> tryReconnect());
            }
        }

        // Failures, and a close of the open socket in onClosed, trigger a reconnect. The work is posted to the main
        // looper so that tryReconnect, the delayed runnable and cancelReconnect all run on one
        // thread.
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            //切换到主线程处理重连
            wsMainHandler.post(() -> tryReconnect());
            Log.e(TAG, "onFailure " + t.getLocalizedMessage());
        }
    };

    @Override
    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    @Override
    public synchronized boolean isWsConnected() {
        return mCurrentStatus == 1;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    @Override
    public void startConnect() {
        // Clears the manual-close flag so later failures may reconnect again, then connects unless
        // a connection is already opening or open.
        isManualClose = false;
        buildConnect();
    }

    /**
     * 断开连接之后再次建立连接
     * {@link ActivityLifecycleManager ActivityLifecycleManager对于websocket的处理}
     */
    public void rebuildConnect() {
        // Tears down any current socket (which sets the manual flag), then clears that flag and
        // connects directly through initWebSocket, skipping buildConnect's status check.
        stopConnect();
        isManualClose = false;
        setCurrentStatus(0);
        initWebSocket();
    }

    @Override
    public void stopConnect() {
        // Setting the flag first makes any tryReconnect posted by the closing socket return
        // without scheduling a retry.
        isManualClose = true;
        disconnect();
    }

    /**
     * 异常处理
     */
    private void tryReconnect() {
        if (isManualClose) {
            return;
        }

        // Status 2 means a retry is already scheduled, so repeated failures within the four-second
        // wait add only one pending buildConnect.
        if (mCurrentStatus == 2) {
            return;
        }

        setCurrentStatus(2);

        // The retry runs buildConnect on the main thread after 4000 ms. Because the status is 2,
        // buildConnect sets it to 0 and starts a new attempt.
        wsMainHandler.postDelayed(reconnectRunnable, RECONNECT_INTERVAL);

        reconnectCount++;
    }

    private void cancelReconnect() {
        // Removing the shared reconnectRunnable cancels a scheduled retry that has not run yet.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        reconnectCount = 0;
    }

    private void connected() {
        cancelReconnect();
    }

    private void disconnect() {
        Log.e(TAG, "disconnect");
        if (subscribe != null) {
            subscribe.dispose();
        }
        // The ping loop is disposed even when idle, but with status -1 nothing else is torn down,
        // so stopConnect on an idle manager only sets the manual flag.
        if (mCurrentStatus == -1) {
            return;
        }
        cancelReconnect();
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
        }

        if (mWebSocket != null) {
            // Code 1000 is the websocket normal-closure code. The status is set to -1 right after,
            // and together with isManualClose this keeps the close from scheduling a reconnect.
            mWebSocket.close(1000, "normal close");
        }
        setCurrentStatus(-1);
    }


    // 建立连接（未连接或正在重连时）
    private synchronized void buildConnect() {
        // Synchronized with the status accessors, so two callers cannot both see -1 or 2 and start
        // two sockets. Status 0 or 1 means a connection is already under way, and the call does
        // nothing.
        switch (getCurrentStatus()) {
            case 0:
            case 1:
                break;
            case -1:
            case 2:
            default:
                setCurrentStatus(0);
                initWebSocket();
                break;
        }
    }

    /**
     * 主动发送消息到服务端
     */
    @Override
    public boolean sendMessage(String msg) {
        return send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        return send(byteString);
    }

    /**
     * A keygen group member's mnemonic-log backup {reqId, data{mnemonic_log}}, sent as a
     * BACKUP_MNEMONIC frame of version 1 (the server keeps it for the group of that reqId).
     */
    public boolean sendBackUpMnemonicBlock(String msg) {
        // For example {"reqId":"r1","data":{...}} is sent with type and version added beside those
        // keys. A msg that is not a JSON object returns false without sending or reconnecting.
        try {
            JSONObject frame = new JSONObject(msg);
            frame.put("type", "BACKUP_MNEMONIC");
            frame.put("version", 1);
            return send(frame.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean send(Object msg) {
        boolean isSend = false;
        // A write happens only on an open socket. Otherwise, or when OkHttp refuses the message, a
        // reconnect is requested and false is returned, so callers cannot assume delivery.
        if (mWebSocket != null && mCurrentStatus == 1) {
            //String 与 ByteString两种类型的参数都使用的这个方法 所以要instance of 分开处理
            if (msg instanceof String) {
                isSend = mWebSocket.send((String) msg);
            } else if (msg instanceof ByteString) {
                isSend = mWebSocket.send((ByteString) msg);
            }
            //发送消息失败，尝试重连
            if (!isSend) {
                tryReconnect();
            }
        } else {
            tryReconnect();
        }
        return isSend;
    }


    /**
     * 每3秒发送一次 ping
     */
    private void startPing() {
        // Observable.interval emits once immediately and then every three seconds on RxJava's
        // computation scheduler. Each tick sends the text "ping" only while the status is 1.
        subscribe = Observable.interval(0, 3, TimeUnit.SECONDS)
                .doOnNext(aLong -> {
                    //检测socket连接状态
                    if (mWebSocket != null && mCurrentStatus == 1) {
                        Log.e(TAG, "onMessage ping");
                        mWebSocket.send("ping");
                    }
                }).subscribe();
    }
}
