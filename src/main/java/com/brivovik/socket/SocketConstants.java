/*
 * Holds the string names of socket messages and broadcast events. The value, not the field name,
 * is the text itself, and the two differ in places: SOCKET_EVENT_DELETE_WALLET holds
 * "delete_fragment", and the _RECEIVE values drop the SOCKET_ prefix. Values come in two styles,
 * upper-case ones such as "JOIN_WALLET_RECEIVE" and lower-case ones such as "new_notice". Card
 * events sit in the nested CardSocketEvent.
 */
package com.brivovik.socket;

public class SocketConstants {

    /**
     * 创建钱包初始化
     */
    public static final String JOIN_WALLET = "JOIN_WALLET";
    /**
     * 钱包初始化结果广播
     */
    public static final String SOCKET_JOIN_WALLET_RECEIVE = "JOIN_WALLET_RECEIVE";
    /**
     * 创建钱包
     */
    public static final String SOCKET_START_WALLET = "START_WALLET";
    /**
     * 创建钱包结果广播
     */
    public static final String SOCKET_START_WALLET_RECEIVE = "START_WALLET_RECEIVE";
    /**
     * The value drops the SOCKET_ prefix of the field name, like the other _RECEIVE constants.
     */
    public static final String SOCKET_WALLET_CREATE_RECEIVE = "WALLET_CREATE_RECEIVE";
    /**
     * This is a lower-case event name in the style of the other SOCKET_EVENT_ values, not an
     * upper-case _RECEIVE one.
     */
    public static final String SOCKET_EVENT_NEW_NOTICE = "new_notice";
    /**
     * 系统公告新增
     */
    public static final String SOCKET_EVENT_NEW_SYSTEM_NOTICE = "new_system_notice";
    /**
     * 删除钱包
     */
    public static final String SOCKET_EVENT_DELETE_WALLET = "delete_fragment";
    /**
     * 取消创建钱包广播
     */
    public static final String SOCKET_CANCEL_WALLET_RECEIVE = "CANCEL_WALLET_RECEIVE";
    /**
     * 生成KEY第一步广播
     */
    public static final String START_KEYGEN = "START_KEYGEN";
    /**
     * 生成KEY结果广播
     */
    public static final String SOCKET_START_KEYGEN_RECEIVE = "START_KEYGEN_RECEIVE";
    /**
     * 钱包转账初始化结果广播
     */
    public static final String SOCKET_JOIN_SIGN_RECEIVE = "JOIN_SIGN_RECEIVE";
    /**
     * 激活签名第一步
     */
    public static final String DOWN_KEYGEN = "DOWN_KEYGEN";
    /**
     * 激活签名结果广播
     */
    public static final String SOCKET_DOWN_KEYGEN_RECEIVE = "DOWN_KEYGEN_RECEIVE";
    /**
     * 激活签名中广播，中控发起转账，该设备不能操作激活签名
     */
    public static final String SOCKET_DOWN_SIGN_RECEIVE = "DOWN_SIGN_RECEIVE";
    /**
     * 激活签名取消提款广播
     */
    public static final String SOCKET_DO_SIGN_RECEIVE = "DO_SIGN_RECEIVE";
    /**
     * 签名成功
     */
    public static final String SOCKET_SIGN_SUCCESS_RECEIVE = "SIGN_SUCCESS_RECEIVE";
    /**
     * 撤销签名和取消提款
     */
    public static final String SOCKET_CANCEL_SIGN_RECEIVE = "CANCEL_SIGN_RECEIVE";

    /**
     * Interface fields are implicitly public static final, so these are constants reached as
     * SocketConstants.CardSocketEvent.CARD_CREATE.
     */
    public static interface CardSocketEvent {
        //卡创建
        String CARD_CREATE = "new_card_create";
        //卡交易变动 //状态变更通知
        String CARD_TRADE_CHANGE = "card_trade_change";
    }
}
