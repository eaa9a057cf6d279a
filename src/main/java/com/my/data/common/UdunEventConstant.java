/*
 * Defines int event codes as named constants, plus a nested CardEvent group, so that senders and
 * receivers of an event refer to the same number. The codes sit in two ranges, small ones from
 * 1000 to 1040 and larger ones that mostly begin with 9527, and they are not declared in numeric
 * order. Receivers can tell events apart only by the int value, so a new constant needs a number
 * checked against every existing one, including those in CardEvent.
 */
package com.my.data.common;

/**
 * Only static final ints and no state; since these are compile-time constants, code using them
 * gets the values copied in when it is compiled, so changing a number requires recompiling its
 * users.
 */
public class UdunEventConstant {

    //修改钱包名字
    public static final int WALLET_RENAME = 1000;

    // 交易成功
    public static final int TRADE_SUCCESS = 1001;

    // 更新团队信息
    public static final int TEAM_INFO_CHANGE = 1002;

    //添加地址成功
    public static final int ADD_ADDRESS_SUCCESS = 1003;

    //切换团队
    public static final int CURRENT_TEAM_CHANGE = 1005;

    //删除在线设备
    public static final int ONLINE_DEVICE_DELETE = 1006;

    //团队用户变化
    public static final int TEAM_USER_CHANGE = 1004;

    //邮箱修改
    public static final int EMAIL_CHANGE = 1007;

    //项目成员变化
    public static final int PROJECT_MEMBER_CHANGE = 1008;
    //审批列表变化
    public static final int AUDIT_LIST_CHANGE = 1009;
    //审批列表回调禁用
    public static final int AUDIT_LIST_CALLBACK_IGNORE = 1010;

    //项目变化
    public static final int PROJECT_CHANGE = 1011;

    //项目名称变化
    public static final int PROJECT_NAME_CHANGE = 1026;

    //项目业务数据变化
    public static final int PROJECT_BUSINESS_DATA_CHANGE = 1025;
    //IP地址变化
    public static final int IP_ADDRESS_CHANGE = 1012;

    //协同状态变化
    public static final int COORPERATE_CHANGE = 1013;
    //钱包变化
    public static final int WALLET_CHANGE = 1011;

    //修改备注
    public static final int REMARK_CHANGE = 1014;

    //账号异地登录
    public static final int ACCOUNT_KICK_OUT = 1015;

    //团队角色变化
    public static final int TEAM_ROLE_CHANGE = 1016;

    //语言变化
    public static final int LANGUAGE_CHANGE = 1017;

    //币种变化
    public static final int WALLET_COIN_CHANGE = 1018;

    //选取图片
    public static final int PICK_IMG = 1019;
    //扫描地址
    public static final int SCAN_ADDRESS = 1020;

    //切换外观模式
    public static final int APPEARENCE_CHANGE = 1021;
    //个人钱包创建成功
    public static final int WALLET_CREATE_PERSONAL = 1022;
    //切换空间
    public static final int SWITCH2_USER_SPACE = 1023;
    //用户修改名字
    public static final int USER_RENAME = 1024;


    //验证码输入（初始化）
    public static final int VERIFY_CODE_INPUT = 1027;
    //验证码输入（正确验证码）
    public static final int VERIFY_CODE_INPUT_COORECT = 1028;
    //验证码输入（错误验证码）
    public static final int VERIFY_CODE_INPUT_ERROR = 1029;

    //socket监听
    //多人创建发起人生成wallet id
    public static final int SOCKET_START_WALLET_RECEIVE=1030;
    //多人创建发起人监听取消创建
    public static final int SOCKET_CANCEL_WALLET_RECEIVE=1031;
    //多人创建参与人相应WalletID
    public static final int SOCKET_START_WALLET=1032;
    //多人创建参与人监听成功参与事件
    public static final int SOCKET_JOIN_WALLET_RECEIVE=1033;
    //多人创建参与人监听开启KeyGen
    public static final int SOCKET_START_KEYGEN_RECEIVE=1034;
    //多人创建发起人通知下载KeyGen文件
    public static final int SOCKET_DOWN_KEYGEN_RECEIVE=1035;
    //多人创建发起人监听wallet创建
    public static final int SOCKET_WALLET_CREATE_RECEIVE=1036;
    //多人签名参与人监听成功参与事件
    public static final int SOCKET_JOIN_SIGN_RECEIVE=1037;
    //多人签名参与人再次GenKey和Sign
    public static final int SOCKET_DO_SIGN_RECEIVE=1038;
    //取消签名
    public static final int SOCKET_CANCEL_SIGN_RECEIVE=1039;
    //下载签名KeySign
    public static final int SOCKET_DOWN_SIGN_RECEIVE=1040;

    //团队用户创建钱包
    public static final int WALLET_USER_CREATE=95271022;

    /**
     * Its low four digits equal those of TEAM_USER_CHANGE (1004), as several 9527 codes mirror a
     * 1000-range code, such as 95271000 and WALLET_RENAME's 1000; nothing here ties the two, so
     * each is sent and handled as its own event.
     */
    public static final int TEAM_DELETE_UNJOIN_USER=95271004;


    //个人钱包重命名
    public static final int PERSONAL_WALLET_RENAME=95271000;

    //个人钱包变化
    public static final int PERSONAL_WALLET_CHANGE=95271011;
    //分享钱包已经删除
    public static final int PERSONAL_WALLET_DELETE_DEVICE=95270003;
    //已经被提升
    public static final int ACCOUNT_UPGRADE=95270002;

    //首页拦截
    public static final int HOME_INTERCEPTER=9527003;

    //显示备注提示
    public static final int EDIT_REMARK=95271005;

    //多人分享钱包删除
    public static final int WALLET_DELETE_DEVICE=95270001;
    //显示分享钱包还没拉取到
    public static final int WALLET_HINT=95270002;
    //其他地方登录
    public static final int ACCOUNT_RELOGIN=95271015;
    //验证码输入成功
    public static final int VERIFY_CODE_INPUT_SUCCESS=95291029;


    /**
     * Card events share the 9527 prefix of the outer codes with 14xx endings, and as interface
     * fields they are public static final without saying so; refer to them as
     * UdunEventConstant.CardEvent.CARD_TRADE_SUCCESS and so on.
     */
    public interface CardEvent{
        //卡创建成功
        int CARD_CREATE_SUCCESS=95271401;

        //卡充值交易成功
        int CARD_TRADE_SUCCESS=95271402;

        //卡充值交易中
        int CARD_TRADE_APPLING=95271403;

        //卡片信息更新
        int CARD_CREATE_UPDATE=95271404;

        //卡交易审批发起失败
        int CARD_TRADE_APPLING_ERROR=95271405;


    }
}
