/*
 * Collects the backend's endpoint paths as static strings, some grouped in nested interfaces for
 * teams, order creation, order pricing, projects and cards, and holds the origins they are used
 * with. Each path begins with a slash and carries no host. The host is chosen at runtime by
 * initBaseUrl, which writes BASE_URL from an environment name. BASE_URL stays null until that
 * call, so the call must come before any code reads it. Some paths repeat under more than one
 * name, and each copy is a separate field.
 */
package com.my.data;

/**
 * The top-level fields are public and non-final, so they are not compile-time constants. Callers
 * read the current value, and any code can reassign it at runtime.
 */
public class BaseHost {

    //初始化用户
    public static String REGISTERED = "/account/user/registered";
    //初始化用户
    public static String REGISTER = "/account/user";
    //修改邮箱Captcha
    public static String SEND_EMAIL = "/account/captcha/email";
    //邮箱脱敏
    public static String EMAIL_DESENSITIZATION = "/account/user/email/desensitization";
    //获取google秘钥
    public static String GET_SECRET = "/account/user/getSecret";
    //获取google秘钥
    public static String GET_SECRET1 = "/account/user/getSecret1";
    //绑定google验证
    public static String BIND_GOOGLE = "/account/user/google/verify";
    //修改google验证
    public static String CHANGE_GOOGLE = "/account/user/reset/google";
    //修改email
    public static String CHANGE_EMAIL = "/account/user/email";
    //登陆
    public static String LOGIN = "/account/user/token";
    //退出
    public static String LOGOUT = "/account/user/out";
    //获取默认头像
    public static String DEFAULT_AVATER_LIST = "/account/user/photo/list";
    //修改用户信息
    public static String CHANGE_USER_AVATER = "/account/user/profilePhoto";
    //修改用户信息
    public static String USER_RENAME = "/account/user/name";
    //文件上传
    public static String UPLOAD = "/account/file/upload";
    //配置
    public static String CONFIG = "/config/config";
    //版本更新
    public static String VERSION_UPDATE = "/config/updateVersion/latest";

    //字典
    public static String DICT_DATA = "/config/dictData";

    //创建企业
    public static String CREATE_TEAM = "/account/team";
    //创建加入团队
    public static String JOIN_TEAM = "/account/team/join";
    //团队信息
    public static String CURRENT_TEAM_INFO = "/account/team";
    //账号权限
    public static String TEAM_ROLE = "/account/team/privs";
    //其他权限
    public static String TEAM_OTHER_PRIVS = "/account/team/other/privs";
    //团队成员
    public static String TEAM_USERS = "/account/team/users";
    //团队角色
    public static String TEAM_ROLES = "/account/team/roles";
    //新建角色
    public static String ADD_ROLE = "/account/team/role";
    //获取权限列表
    public static String PRIVS_LIST = "/account/team/allPrivs";
    //成员权限管理
    public static String TUSER_PRIVS = "/account/tuser/privs";
    //新增团队成员
    public static String WALLET_ADD_USER = "/wallet/tuserWallet";
    //更新团队成员权限(钱包权限)
    public static String WALLET_CHANGE_AUTHORITY = "/wallet/tuserWallet/priv";
    //钱包成员列表
    public static String WALLET_USER_LIST = "/wallet/tuserWallet/list";
    //钱包成员权限
    public static String WALLET_USER_AUTHORITY = "/wallet/tuserWallet/privs";
    //钱包未授权成员列表
    public static String WALLET_USER_UNJOIN_LIST = "/wallet/tuserWallet/unAuth/list";
    //删除成员
    public static String TEAM_DELETE_USER = "/account/tuser";
    //未加入团队发送邀请
    public static String TEAM_INVITE = "/account/user/invitation";
    //未加入团队列表
    public static String TEAM_INVITE_LIST = "/account/user/invitation/list";
    //交易密码
    public static String ADD_PWD = "/account/user/trans/pwd";
    //转账审批
    public static String PROJECT_AUDIT = "/pay/audit/single";
    //BTC批量审批
    public static String BTC_AUDIT = "/pay/audit/btcBatch";
    //项目创建
    public static String PROJECT_CREATE = "/project/tproject";
    //项目用户列表
    public static String PROJECT_USER = "/project/tproject/user";
    //项目修改名称
    public static String PROJECT_RENAME = "/project/tproject/rename";
    //项目列表
    public static String PROJECT_LIST = "/project/tproject/page";
    //项目名称查询
    public static String PROJECT_NAME_EXIST = "/project/tproject/name/exist";
    //项目信息
    public static String PROJECT_INFO = "/project/tproject/info";
    //项目订单记录
    public static String PROJECT_ORDER_RECORD = "/project/tproject/order/page";
    //项目订单详情
    public static String PROJECT_ORDER_DETAIL = "/project/tproject/order/info";
    //项目apiKey
    public static String WATCH_API_KEY = "/project/tproject/apiKey";

    //已加入团队
    public static String TEAM_LIST = "/account/user/team/list";
    //删除不加入团队
    public static String DELETE_UN_JOIN = "/account/tuser/noJoin";
    //团队修改邮箱
    public static String TEAM_INVITE_EMAIL_CHANGE = "/account/tuser/email";
    //加入的团队详情
    public static String TEAM_BASIC_INFO = "/account/team";
    //获取系统币种
    public static String SYSTEM_COIN_LIST = "/wallet/sysCoin/list";
    //用户列表新增用户
    public static String PROJECT_ADD_MEMBER = "/account/tuser/list";
    //账号管理钱包权限,自己当前加入团队权限
    public static String WALLET_AUTHORITY = "/wallet/twallet/privs";
    //团队账单转账金额统计接口
    public static String TEAM_ACCOUNT_BILL_OUTLAY = "/account/accountBill/total/outlay";
    //团队账单钱包列表
    public static String TEAM_ACCOUNT_BILL_LIST = "/account/accountBill/page";
    //余额明细
    public static String TEAM_ACCOUNT_BALANCE = "/account/team/balance";
    //套餐
    public static String TEAM_ACCOUNT_PACKAGE_PAGE = "/account/package/page";
    //续费参看地址
    public static String TEAM_ACCOUNT_RENEW_ADDRESS = "/account/team/balance/deposit/address";
    //支付订单
    public static String TEAM_ACCOUNT_ORDER_PAY = "/account/tpOrder/pay";
    //查询订单信息和状态
    public static String TEAM_ACCOUNT_ORDER_INFO = "/account/tpOrder/info";
    //查询等待支付的信息
    public static String TEAM_ACCOUNT_WAITPAY_INFO = "/account/tpOrder/waitPay/info";
    //取消订单信息
    public static String TEAM_ACCOUNT_ORDER_CANCEL = "/account/tpOrder/cancel";
    //查询订单列表
    public static String TEAM_ACCOUNT_ORDER_LIST = "/account/tpOrder/page";
    //查询资源
    public static String TEAM_ACCOUNT_USED = "/account/tpackage/equity/used";
    //团队套餐
    public static String ACCOUNT_TPACKAGE = "/account/tpackage";
    //套餐到期提醒天数
    public static String TEAM_ACCOUNT_NOTICE_DAY = "/account/tpackage/notice/day";
    //自动续费状态
    public static String TEAM_ACCOUNT_AUTORENEW = "/account/team/package/autoRenew/status";
    //账单详情
    public static String TEAM_ACOUNT_BILL_DETAIL = "/account/accountBill/info";
    //获取月
    public static String TEAM_ACCOUNT_ADDRESS_UPGRADE_MONTH = "/account/equity/month/list";
    //升级查询是否能够升级
    public static String TEAM_ACCOUNT_ADDRESS_UPGRADE_PRICE = "/account/tpackage/equity/upgrade/price";
    //升级价格
    public static String TEAM_ACCOUNT_EQUITY_PRICES = "/account/tpackage/equity/prices";
    //降级价格
    public static String TEAM_ACCOUNT_EQUITY_DOWNGRADE_PRICES = "/account/tpackage/equity/downgrade/price";
    //多重签名待签名列表
    public static String MULTI_WALLET_SIGN = "/notice/wallet/signGroup";
    //多重keygen列表
    public static String MULTI_WALLET_KEYGENGROUP = "/notice/wallet/keygenGroup";
    /**
     * The notice-prefixed multi-wallet lists above live under /notice. This path and the next two
     * point at the wallet, account and pay services instead.
     */
    public static String MULTI_WALLET_CREATE = "/wallet/twallet/multi";
    /**
     * Reads the multi info from the account user service, not the wallet service that
     * MULTI_WALLET_CREATE uses.
     */
    public static String MULTI_WALLET_ACCOUNT_INFO = "/account/user/multi/info";
    /**
     * Sits under /pay/audit beside PROJECT_AUDIT and BTC_AUDIT.
     */
    public static String MULTI_WALLET_APPLY = "/pay/audit/apply";
    //MPC钱包列表
    public static String MPC_USER_LIST = "/wallet/tuserMpc/list";
    //MPC验证
    public static String CHECK_MPC_ADMIN = "/wallet/mpcTemp/admin";
    /**
     * Member counterpart of CHECK_MPC_ADMIN. Both live under /wallet/mpcTemp, which MPC_EXPORT
     * below also uses.
     */
    public static String CHECK_MPC_MEMBER = "/wallet/mpcTemp/member";
    //钱包列表
    public static String WALLET_LIST = "/wallet/twallet/list";
    //连接list
    public static String WALLET_MPC_URL = "/wallet/mpc/url";
    //创建mpc钱包
    public static String WALLET_MPC_KEY_GEN_POST = "/wallet/mpc/keygen/post";
    //取code
    public static String WALLET_MPC_KEY_GEN_CODE = "/wallet/mpc/keygen/code";
    // key_gen_1_2
    public static String WALLET_MPC_KEY_GEN = "/wallet/mpc/keygen";
    //取code
    public static String WALLET_MPC_SIGN_CODE = "/wallet/mpc/sign/code";
    //MPC签名
    public static String WALLET_MPC_SIGN = "/wallet/mpc/sign";
    //MPC批量签名
    public static String WALLET_MPC_BATCH_SIGN = "/wallet/mpc/batchSign";
    //创建钱包
    public static String CREATE_WALLET = "/wallet/twallet";
    //创建个人钱包
    public static String CREATE_WALLET_PERSONAL = "/wallet/twallet/personal";
    //钱包预创建
    public static String WALLET_PRECREATE = "/wallet/twallet/preCreate";
    //钱包名称查询
    public static String WALLET_NAME_EXIST = "/wallet/twallet/name/exist";
    //钱包修改名称
    public static String WALLET_RENAME = "/wallet/twallet/rename";
    //获取钱包列表
    public static String WALLET_ALL_LIST = "/wallet/twallet/all/list";
    //获取交易钱包列表
    public static String PAY_TRADEADDRESS_LIST = "/pay/tradeAddress/page";
    //获取币信息列表
    public static String WALLET_CHANGE_COIN = "/wallet/walletCoin";
    //订单手续费
    public static String TRADE_FEE = "/pay/trade/fee";
    //获取单个币详情
    public static String WALLET_SINGLE_COIN_DETAIL = "/wallet/walletCoin/chain/balance/single";
    //币种公钥
    public static String WALLET_COIN_PUBLICK_KEY = "/wallet/walletCoin/pubKey";
    //钱包详情
    public static String WALLET_DETAIL = "/wallet/twallet";
    //获取nonce
    public static String TRADE_NONCE = "/pay/trade/nonce";
    //获取请求id
    public static String GET_REQ_ID = "/general/idempotence/id";
    //发起转账
    public static String TRADE_SEND = "/pay/trade/send";
    //tron能量信息
    public static String TRADE_TRONRESOURCE = "/pay/trade/tronResource";
    //tron能量费用
    public static String TRONDISCOUNT = "/pay/trade/tronDiscount";
    //tron接口授权
    public static String APPROVEENERGY = "/pay/trade/approveEnergy";
    //获取区块高度
    public static String BLOCK_HEIGHT = "/pay/trade/height";
    //获取美元汇率
    public static String USDT_PRICE = "/wallet/walletCoin/price/usdt";
    //法币汇率
    public static String EXCHANGE_RATE = "/account/fiat/price";
    //交易日账单列表
    public static String DAILY_BILL_LIST = "/bill/record/day";
    //交易月账单列表
    public static String MONTH_BILL_LIST = "/bill/record/month";
    //钱包月度交易记录
    public static String WALLET_MONTHLY_TRADE_RECORD = "/pay/tradeFacade/page";
    //钱包月度差额
    public static String WALLET_MONTHLY_DIFF = "/pay/tradeFacade/monthly_diff";
    //修改交易备注
    public static String CHANGE_REMARK = "/pay/tradeHis/remark";
    //归集列表
    public static String WALLET_COLLCTION = "/pay/collection/page";
    //归集手续费列表
    public static String WALLET_FEEPAGE = "/pay/collection/feePage";
    //交易详情
    public static String PROCESS_DETAIL = "/flowable/process/detail";
    //批量流程
    public static String FLOWABLE_PROCESS_BATCH = "/flowable/process/batch";
    //全部
    public static String TASK_LIST = "/flowable/task/list";
    /**
     * TASK_LIST's path with /total appended. The same suffix pairs OWN_LIST with OWN_LIST_COUNT,
     * GENERAL_PAGE with TOTAL_LIST_COUNT, and PAGE_SELF with PAGE_SELF_LIST_COUNT.
     */
    public static String TASK_LIST_COUNT = "/flowable/task/list/total";
    //流程分类列表
    public static String PAY_APPLY_LIST = "/flowable/category/list";
    //已经完成列表
    public static String FINISHED_LIST = "/flowable/process/finishedList";
    //团队流程列表
    public static String ALL_LIST = "/flowable/process/team/list";
    //我的流程列表
    public static String OWN_LIST = "/flowable/process/ownList";
    /**
     * Count path for OWN_LIST, formed by adding /total to /flowable/process/ownList.
     */
    public static String OWN_LIST_COUNT = "/flowable/process/ownList/total";
    //转账申请
    public static String PAY_APPLY = "/flowable/process/start";
    //驳回
    public static String COORPERATE_REJECT = "/flowable/task/reject";
    //通过
    public static String COORPERATE_PASS = "/flowable/task/pass";
    //审批人列表
    public static String COORPERATE_ALL_APPLYER = "/account/tuser/all";
    //删除待审核交易
    public static String REVOKE_PROCESS = "/flowable/task/revokeProcess";
    //在线设备
    public static String ONLINE_DEVICE_LIST = "/account/user/device/page";
    //在线设备下线设备
    public static String ONLINE_DEVICE_DELETE = "/account/user/device";
    //批量审批
    public static String BATCH_SIGN = "/pay/audit/batch/waitSign/list";
    //MPC检查
    public static String CHECK_MPC = "/wallet/tuserMpc";
    //批量转账
    public static String AUDIT_BATCH_TRADE_LIST = "/pay/audit/batch/trade/list";
    //通知列表
    public static String NOTICE_PAGE = "/notice/msg/page";
    //通知已读未读统计
    public static String NOTICE_TOTAL = "/notice/msg/total";
    //通知全部已读
    public static String NOTICE_READED_STATUS = "/notice/msg/all";
    //区块浏览器
    public static String BLOCK_EXPLORE = "/general/bt/explorer";
    //修改地址备注
    public static String WALLET_ADDRESS_EDIT = "/wallet/address/token";
    //地址列表
    public static String WALLET_ADDRESS_LIST = "/wallet/address/token/page";
    //设置默认地址
    public static String WALLET_ADDRESS_SET_DEFAULT = "/wallet/address/token/setDefault";
    //默认地址列表
    public static String WALLET_DEFAULT_LIST = "/wallet/address/token/default/list";
    //钱包付款地址
    public static String WALLET_PAY_ADDRESS = "/wallet/address/getWalletPayAddress";
    //刷新地址余额
    public static String WALLET_BALANCE_REFRESH = "/wallet/addressBalance/sync/alterOne";
    //查询钱包余额
    public static String TRADE_GET_BY_ADDRESS = "/wallet/addressBalance/getByAddress";
    //查询 钱包
    public static String TRADE_WALLET_ADDRESS = "/wallet/address/detail";
    //校验提现地址
    public static String CHECK_ADDRESS = "/wallet/addressWhite/check";
    //提现地址列表
    public static String WHITE_ADDRESS_LIST = "/wallet/addressWhite/page";
    /**
     * Bare resource path. Its /page and /check subpaths appear separately as WHITE_ADDRESS_LIST
     * and CHECK_ADDRESS, so a change here does not reach them.
     */
    public static String WHITE_ADDRESS = "/wallet/addressWhite";
    /**
     * Lives under the account team service rather than /wallet/addressWhite, so it is not a
     * subpath of WHITE_ADDRESS despite the shared name prefix.
     */
    public static String WHITE_ADDRESS_STATUS = "/account/team/address/book/status";
    //显示隐藏钱包
    public static String WALLET_HIDE = "/wallet/twallet/hidden";
    //隐藏钱包列表
    public static String WALLET_HIDDEN_LIST = "/wallet/twallet/hidden/list";
    //显示钱包
    public static String WALLET_SHOW = "/wallet/twallet/show";
    //mpc单独删除账号
    public static String MPC_DELETE = "/wallet/tuserMpc/self";
    //mpc管理员删除账号
    public static String MPC_DELETE_USER = "/wallet/tuserMpc/admin";
    //离线MPC授权签名
    public static String MPC_AUTHORIZATION = "/wallet/mpc/authorization";
    //离线mpc授权申请动作
    public static String MPC_APPLY_ACTION = "/wallet/mpcAudit/action";
    //离线mpc授权流程
    public static String MPC_APPLY = "/wallet/mpcAudit/apply";
    //离线mpc授权状态查询
    public static String MPC_UNAUTHORIZED = "/wallet/tuserMpc/unauthorized";
    //管理员发起离线授权邮件
    public static String MPC_APPLY_MEMBER_EMAIL = "/wallet/mpcAudit/email";
    //mpc导出
    public static String MPC_EXPORT = "/wallet/mpcTemp/export";
    //mpc导出
    public static String MPC_EXPORT_EMAIL = "/wallet/mpcAudit/admin/email";
    //mpc配置
    public static String MPC_SIGN_CONFIG = "1/2/2";
    //mpc配置
    public static String MPC_CONGIF = "1/2";

    /**
     * GENERAL_PAGE's path with /total appended. It is declared above the page path it counts, and
     * the two fields change independently.
     */
    public static String TOTAL_LIST_COUNT = "/general/page/total";
    //全部记录
    public static String PAGE_ALL = "/general/pageAll";
    /**
     * Shares the /general prefix with PAGE_ALL, PAGE_SELF and GENERAL_HISPAGE. They differ only in
     * their last segment.
     */
    public static String GENERAL_PAGE = "/general/page";
    /**
     * PAGE_SELF_LIST_COUNT below is this path plus /total.
     */
    public static String PAGE_SELF = "/general/pageSelf";
    //转账记录总数
    public static String PAGE_SELF_LIST_COUNT = "/general/pageSelf/total";
    //历史记录
    public static String GENERAL_HISPAGE = "/general/hisPage";
    //历史记录详情
    public static String GENERAL_HIS_INFO = "/general/his/info";

    /**
     * The four IP whitelist fields hold only two distinct values. IP_ADDRESS_ADD,
     * IP_ADDRESS_DELETE and ProjectApi.IP_ADDRESS are all /account/ipWhite, so a request cannot be
     * told apart by its path alone.
     */
    public static String IP_ADDRESS_ADD = "/account/ipWhite";
    /**
     * Same value as IP_ADDRESS_ADD.
     */
    public static String IP_ADDRESS_DELETE = "/account/ipWhite";
    /**
     * IP_ADDRESS_NAME and IP_ADDRESS_OPERATION both hold /account/ipWhite/group. Editing one
     * leaves the other as it was, because each is its own field.
     */
    public static String IP_ADDRESS_NAME = "/account/ipWhite/group";
    public static String IP_ADDRESS_OPERATION = "/account/ipWhite/group";

    /**
     * Fields declared in an interface are implicitly public static final. These initializers are
     * constant expressions, so their values are copied into calling classes at compile time.
     * Changing one needs every reader recompiled, unlike the outer mutable fields.
     */
    public interface Team {
        /**
         * Same path as the outer COORPERATE_ALL_APPLYER. The two are independent, and a change to
         * one does not reach the other.
         */
        String TEAM_USERS_ALL = "/account/tuser/all";
    }

    /**
     * Groups the order-creation paths under /account/tpOrder. Each has a twin in
     * TeamAccountCreateOrderPrice with /amount appended, except
     * TEAM_ACCOUNT_DOWNGRADE_ORDER_CREATE, which has none.
     */
    public interface TeamAccountCreateOrder {
        /**
         * Has no /amount counterpart. The downgrade price path in the outer class,
         * TEAM_ACCOUNT_EQUITY_DOWNGRADE_PRICES, lives under /account/tpackage instead.
         */
        String TEAM_ACCOUNT_DOWNGRADE_ORDER_CREATE = "/account/tpOrder/equity/downgrade/create";
        /**
         * Paired with TEAM_ACCOUNT_DILATATION_ORDER_CREATE_AMOUNT, which is this path followed by
         * /amount.
         */
        String TEAM_ACCOUNT_DILATATION_ORDER_CREATE = "/account/tpOrder/dilatation/create";
        String TEAM_ACCOUNT_EQULITY_RENEW_ORDER_CREATE = "/account/tpOrder/equity/renew/create";
        //团队账号权益升级
        String TEAM_ACCOUNT_EQULITY_UPGRADE_ORDER_CREATE = "/account/tpOrder/equity/upgrade/create";

        /**
         * Renew path without the /equity segment. TEAM_ACCOUNT_EQULITY_RENEW_ORDER_CREATE is the
         * variant with /equity inserted after tpOrder.
         */
        String TEAM_ACCOUNT_RENEW_ORDER_CREATE = "/account/tpOrder/renew/create";
        //团队账号升级
        String TEAM_ACCOUNT_UPGRADE_ORDER_CREATE = "/account/tpOrder/upgrade/create";

    }

    /**
     * Each path equals the matching TeamAccountCreateOrder path followed by /amount. For example,
     * /account/tpOrder/renew/create becomes /account/tpOrder/renew/create/amount. A rename on one
     * side does not carry over to the other.
     */
    public interface TeamAccountCreateOrderPrice {
        String TEAM_ACCOUNT_DILATATION_ORDER_CREATE_AMOUNT = "/account/tpOrder/dilatation/create/amount";
        String TEAM_ACCOUNT_EQULITY_RENEW_ORDER_CREATE_AMOUNT = "/account/tpOrder/equity/renew/create/amount";
        String TEAM_ACCOUNT_EQULITY_UPGRADE_ORDER_CREATE_AMOUNT = "/account/tpOrder/equity/upgrade/create/amount";
        String TEAM_ACCOUNT_RENEW_ORDER_CREATE_AMOUNT = "/account/tpOrder/renew/create/amount";
        String TEAM_ACCOUNT_UPGRADE_ORDER_CREATE_AMOUNT = "/account/tpOrder/upgrade/create/amount";
    }

    /**
     * Several paths here repeat outer fields. PROJECT_LIST and PROJECT_INFO match the outer
     * constants of the same names, and PROJECT_STATUS matches the outer PROJECT_CREATE. Both
     * copies exist independently.
     */
    public interface ProjectApi {
        //项目列表
        String PROJECT_LIST = "/project/tproject/page";
        //项目信息
        String PROJECT_INFO = "/project/tproject/info";
        //项目状态
        String PROJECT_STATUS = "/project/tproject";
        //项目下代币余额查询
        String PROJECT_WALLETCOIN_BALANCE = "/wallet/walletCoin/project/balance";
        //项目下代币列表
        String PROJECT_WALLET_TOKEN_LIST = "/wallet/walletCoin/list";
        //回调记录
        String PROJECT_CALLBACK_RECORD = "/callback/error/page";
        /**
         * Sits with PROJECT_CALLBACK_RECORD, GET_CALLBACK_ERROR_INFO, PUT_PROJECT_ERROR_IGNORE and
         * POST_PROJECT_ERROR_PUSH under /callback/error. Only the last segment differs.
         */
        String ERROR_LOG = "/callback/error/errorLog";
        //获取回调错误详情
        String GET_CALLBACK_ERROR_INFO = "/callback/error/info";
        //忽略回调
        String PUT_PROJECT_ERROR_IGNORE = "/callback/error/ignore";
        //发起回调
        String POST_PROJECT_ERROR_PUSH = "/callback/error/push";
        //查询回调记录列表
        String PROJECT_CALLBACK_HIS = "/callback/his/page";
        //回调记录详情
        String GET_CALLBACK_HIS_INFO = "/callback/his/info";
        //查询转出单列表
        String PROJECT_TRANS_LIST = "/pay/audit/rollout/list";
        //查询转出单详情
        String GET_TRANS_DETAIL = "/pay/audit/rollout/info";
        //IP白名单
        String IP_ADDRESS = "/account/ipWhite";
        //地址列表
        String PROJECT_ADDRESS_PAGE = "/wallet/address/page";
        //禁用启用地址
        String WALLET_ADDRESS_ALTER = "/wallet/address";
        //查询交易列表
        String PROJECT_TRADE_PAGE = "/pay/tradeFacade/project/page";
        /**
         * Uses the /pay/tproject prefix, unlike the /project/tproject paths above such as
         * PROJECT_STATUS.
         */
        String PROJECT_UNCONFIRMED_COUNT = "/pay/tproject/order/unconfirmed/count";
    }

    /**
     * Card paths mostly sit under /card/vcc. CARD_RECHARGE_COIN uses /card/address, while
     * CARD_EQUITY and CARD_PRESSION point at the account service.
     */
    public interface CardApi {
        //卡列表
        String CARD_LIST = "/card/vcc/page";
        //卡代币列表
        String CARD_RECHARGE_COIN = "/card/address/deposit";
        //卡信息更新
        String CARD_UPDATE = "/card/vcc";
        //卡装入
        String CARD_TRANSFERIN = "/card/vcc/transferIn";
        //卡创建 (生成点卡订单)
        String CARD_CREATE = "/card/vcc/create";
        //卡预创建(获取点卡费率)
        String CARD_CREATE_PRE = "/card/vcc/create/pre";
        //查询卡状态
        String CARD_STATUS = "/card/vcc/create/status";
        //点卡交易记录
        String CARD_TRADE_RECORD = "/card/vcc/trade/list";
        /**
         * Detail counterpart of CARD_TRADE_RECORD: the same /card/vcc/trade prefix, with info in
         * place of list.
         */
        String CARD_TRADE_DETAIL = "/card/vcc/trade/info";
        //卡安全码
        String CARD_SECURITY_CODE = "/card/vcc/security/code";
        //点卡余额
        String CARD_BALANCE = "/card/vcc/balance";
        //点卡权益
        String CARD_EQUITY = "/account/equity/group/card";
        //->点卡冻结
        String CARD_FROZEN = "/card/vcc/frozen";
        //->点卡解冻
        String CARD_UNFROZEN = "/card/vcc/unfrozen";
        //点卡手续费
        String CARD_PAY = "/card/vcc/fee";
        //点卡管理员入口
        String CARD_PRESSION = "/account/team/getCardMenu";
        //点卡详情
        String CARD_INFO = "/card/vcc/info";
    }
    /**
     * Within this class, these private origins are read only by initBaseUrl and, for PRO_URL, by
     * the initializer of brivovik_prod_host. They end without a trailing slash, while every path
     * above begins with one.
     */
    private static String PRE_URL = "https://pre.api.example";
    /**
     * The only origin that uses plain http and an explicit port, 81.
     */
    private static String SIT_URL = "http://sit.api.example:81";
    /**
     * The value initBaseUrl picks both for a null environment and for "product".
     */
    private static String PRO_URL = "https://api.example";
    /** The production origin: on it, explorer links follow the coin's chain; elsewhere OPEN_URL_TEST. */
    public static String brivovik_prod_host = PRO_URL;
    /** The block explorer used off production. */
    public static String OPEN_URL_TEST = "https://explorer.site.example";
    /**
     * A separate site origin. initBaseUrl never touches it.
     */
    public static String WebSite = "https://www.site.example";
    /**
     * Has no initializer, so it holds null until initBaseUrl runs. Reading it earlier yields null.
     */
    public static String BASE_URL;

    /**
     * Maps an environment name to an origin in BASE_URL using exact, case-sensitive matching. Null
     * and "product" give PRO_URL, "sit" gives SIT_URL, and any other string, such as "Sit" or
     * "prod", falls through to PRE_URL. Calling it again overwrites the earlier choice.
     */
    public static void initBaseUrl(String environment) {
        // Checked first so that the equals calls below never run on null, which would throw. A
        // missing environment is treated as production.
        if (environment == null) {
            BASE_URL = PRO_URL;
        } else {
            // Example: initBaseUrl("sit") sets BASE_URL to SIT_URL, the http origin on port 81.
            if (environment.equals("sit")) {
                BASE_URL = SIT_URL;
            } else if (environment.equals("product")) {
                BASE_URL = PRO_URL;
            } else {
                // Fallback branch: every unrecognised name selects PRE_URL, not only a name meant
                // for pre.
                BASE_URL = PRE_URL;
            }
        }
    }
}
