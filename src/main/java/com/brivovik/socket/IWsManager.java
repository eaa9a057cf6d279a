/*
 * Contract for an OkHttp WebSocket manager that connects, disconnects, tracks an int status and
 * sends text or ByteString messages with a boolean result.
 */
package com.brivovik.socket;

import okhttp3.WebSocket;

import okio.ByteString;

public interface IWsManager {

    void startConnect();

    void stopConnect();

    boolean isWsConnected();

    int getCurrentStatus();

    void setCurrentStatus(int currentStatus);

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);

    WebSocket getWebSocket();
}
