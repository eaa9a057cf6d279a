/*
 * Keeps the signed-in session in MMKV and in a local user table. The current user, team, wallet,
 * workspace type, rate, appearance and language are stored as strings, with objects held as Gson
 * JSON, and read back on every call; no fields cache them. The workspace type is the shared
 * switch: "0" means the team space and "1" the personal one. It decides which URL getCurrentUrl
 * gives and which key holds the wallet. The trade filter and the wallet password are written only
 * to the database row, and the language code also sets EasyHttp's Accept-Language header.
 */
package com.my.data.util;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.my.data.BaseHost;
import com.my.data.bean.CurrentTeamBean;
import com.my.data.bean.CurrentUserBean;
import com.my.data.bean.PersonalUrlBean;
import com.my.data.bean.WalletBean;
import com.my.data.db.UserDBUtils;
import com.my.mvvmhabit.utils.StringUtils;
import com.my.mvvmhabit.utils.gson.GsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

/**
 * 用户信息相关工具类
 */
public class UserUtils {

    //返回个人空间的Url，没有则返回默认Url
    public static String getPersonalUrl(){
        // Returns the default host only when no user or no personal section is stored. A personal
        // entry without a URL is returned as it is.
        CurrentUserBean currentUser = GsonUtil.GsonToBean(MMKVUtils.INSTANCE.getString("currentUser"), CurrentUserBean.class);
        if (currentUser != null){
            PersonalUrlBean personal = currentUser.getPersonal();
            if (personal!=null){
                return personal.getUrl();
            }
        }
        return BaseHost.BASE_URL;
    }


    //根据当前空间类型，返回当前工作环境的Url
    public static String getCurrentUrl(){
        // Type "0" is the team space, and it also falls back to the default host when no team is
        // saved. Any other type uses the personal URL.
        if (getCurrentType().equals("0")){
            CurrentTeamBean currentTeam = getCurrentTeam();
            if (currentTeam == null){
                return BaseHost.BASE_URL;
            }
            return currentTeam.getTeamUrl();
        }
        return getPersonalUrl();
    }


    //获取并返回当前登录的用户。
    public static CurrentUserBean getCurrentUser() {
        CurrentUserBean currentUser = GsonUtil.GsonToBean(MMKVUtils.INSTANCE.getString("currentUser"), CurrentUserBean.class);

        if (currentUser != null){
            // setTradeFilter writes the trade filter only to the database, so it is copied from
            // the row onto the freshly parsed MMKV copy. Without this step the flag would be
            // whatever the stored JSON held.
            CurrentUserBean currentDbBean = UserDBUtils.queryUserById(currentUser.getUserId());
            if (currentDbBean!=null){
                currentUser.setTradeFilter(currentDbBean.getTradeFilter());
            }
        }
        return currentUser;
    }

    public static long getCurrentUserId(){
        // Each getCurrentUser call parses the JSON again and queries the database. 0 means no user
        // is stored.
        if (getCurrentUser()!= null){
            return getCurrentUser().getUserId();
        }
        return 0L;
    }

    //保存用户信息.
    public static void setCurrentUser(String currentUser){
        MMKVUtils.INSTANCE.putString("currentUser", currentUser);
        CurrentUserBean currentUserBean = GsonUtil.GsonToBean(currentUser, CurrentUserBean.class);
        //更新到本地数据库
        if (currentUserBean != null){
            // The incoming JSON replaces the row, so the trade filter kept locally is carried over
            // first. Otherwise it would be overwritten by the value in the JSON.
            CurrentUserBean currentDbUser = UserDBUtils.queryUserById(currentUserBean.getUserId());
            if (currentDbUser != null){
                currentUserBean.setTradeFilter(currentDbUser.getTradeFilter());
            }
            UserDBUtils.insertUser(currentUserBean);//插入本地数据库
        }
    }

    //保存钱包密码
    public static void saveWalletPwd(String walletPwd){
        // Expects a stored current user, because currentUser is used without a null check. The
        // password goes only to the database row.
        CurrentUserBean currentUser = getCurrentUser();
        currentUser.setTransPwd(walletPwd);
        UserDBUtils.insertUser(currentUser);
    }

    //获取钱包密码
    public static String getWalletPwd(){
        // Reads the database row, not MMKV, because that is where saveWalletPwd wrote the
        // password. Both a stored user and its row are expected to exist.
        CurrentUserBean currentUserBean = UserDBUtils.queryUserById(getCurrentUser().getUserId());
        return currentUserBean.getTransPwd();
    }

    //判断用户的密码是否存在
    public static boolean userPwdExist() {
        CurrentUserBean currentUser = getCurrentUser();
        if (currentUser == null){
           return false;
        }
        // Once a user exists, its row is expected to exist too. A null or empty password counts as
        // absent.
        CurrentUserBean currentUserBean = UserDBUtils.queryUserById(currentUser.getUserId());
        return !TextUtils.isEmpty(currentUserBean.getTransPwd());
    }


    //保存当前汇率
    public static void saveCurrentRateValue(double currentRate){
        MMKVUtils.INSTANCE.putDouble("CurrentRateValue", currentRate);
    }

    //获取当前汇率
    public static double getCurrentRateValue(){
        return MMKVUtils.INSTANCE.getDouble("CurrentRateValue");
    }

    //保存用户选择的汇率名称
    public static void saveCurrentRateName(String name){
        MMKVUtils.INSTANCE.putString("CurrentRateName", name);
    }

    //获取用户选择的汇率名称
    public static String getCurrentRateName(){
        return MMKVUtils.INSTANCE.getStringWithDefault("CurrentRateName", "1");
    }

    //获取并返回当前登录的团队。
    public static CurrentTeamBean getCurrentTeam() {
        String currentTeamStr = MMKVUtils.INSTANCE.getString("currentTeam");
        if (TextUtils.isEmpty(currentTeamStr)){
            return null;
        }
        CurrentTeamBean currentTeamBean = GsonUtil.GsonToBean(currentTeamStr, CurrentTeamBean.class);
        return currentTeamBean;
    }


    public static String getCurentTeamCreaterById(){
        // Returns an empty string when no team is saved. When a team is saved, its JSON is parsed
        // twice.
        if (getCurrentTeam() != null) {
            return getCurrentTeam().getCreatedBy();
        }
        return "";
    }

    //保存当前登录的团队。
    public static void setCurrentTeam(String currentTeamStr){
        MMKVUtils.INSTANCE.putString("currentTeam", currentTeamStr);
        // The workspace type follows the team: isPersonal 1 sets type "1", so getCurrentWallet
        // then reads personalCurrentWallet. Saving an empty string resets the type to "0", and
        // getCurrentUrl then falls back to the default host.
        if (!TextUtils.isEmpty(currentTeamStr)) {
            CurrentTeamBean currentTeamBean = GsonUtil.GsonToBean(currentTeamStr, CurrentTeamBean.class);
            if (currentTeamBean != null) {
                //根据团队保存空间类型
                setCurrentType(String.valueOf(currentTeamBean.getIsPersonal()));
            }
        }else{
            setCurrentType("0");
        }
    }


    //获取当前钱包。
    public static WalletBean getCurrentWallet(){
        String keyName;

        String currentType = getCurrentType();
        //如果是公共空间
        if (currentType!= null && currentType.equals("0")){
            keyName = "currentWallet";
        }else{
            keyName = "personalCurrentWallet";
        }

        String walletStr =  MMKVUtils.INSTANCE.getString(keyName);
        if (TextUtils.isEmpty(walletStr)){
            return null;
        }
        return GsonUtil.GsonToBean(walletStr,WalletBean.class);
    }

    //保存当前的钱包
    public static void setCurrentWallet(WalletBean walletBean){
        // A null wallet is ignored, so the wallet already saved for this workspace stays in place.
        if (walletBean == null){
            return;
        }
        String keyName;
        String currentType = getCurrentType();


        //如果是公共空间
        if (currentType!= null && currentType.equals("0")){
            keyName = "currentWallet";
        }else{
            keyName = "personalCurrentWallet";
        }

        // Saved under the key of the workspace active at call time, so switching teams first
        // changes which slot this fills.
        String walletjson = GsonUtil.GsonString(walletBean);
        MMKVUtils.INSTANCE.putString(keyName,walletjson);

    }

    public static void initCurrentLanguage(Application application){
        // The flag lets the system locale decide only on the first run; later runs just re-apply
        // the header for the stored code. With a null application nothing is saved and the flag
        // stays false, so the next call tries again.
        boolean accountInitFlag = MMKVUtils.INSTANCE.getBoolean("ACCOUNTINITFLAGKEY", false);//判断是否已初始化过语言
        if (!accountInitFlag){

            //首次初始化，根据系统语言选择
            if (application != null){
                String country = application.getResources().getConfiguration().locale.getCountry();
                String language = application.getResources().getConfiguration().locale.getLanguage();

                // Any locale not listed gets "2", for example fr-FR. zh-CN gives "0" and zh-TW
                // gives "1". When the country or the language is empty, for example a bare "zh"
                // locale, the code is "0".
                String languageKey = "2";
                if (!StringUtils.isEmpty(country) && !StringUtils.isEmpty(language)) {//如果语言和国家都不为空
                    if (country.equals("CN") && language.equals("zh")) {//简体中文
                        languageKey = "0";
                    } else if (country.equals("TW") && language.equals("zh")) {
                        languageKey = "1";
                    } else if (country.equals("UK") && language.equals("en")) {
                        languageKey = "2";
                    } else if (country.equals("US") && language.equals("en")) {
                        languageKey = "2";
                    }
                } else {
                    languageKey = "0";
                }
                //初始化标志位保存MMKV
                MMKVUtils.INSTANCE.putBoolean("ACCOUNTINITFLAGKEY", true);
                //初始的语言和国家
                setCurrentLanguage(languageKey);//初始化EasyHttplanguageHeader
            }
        }else{//如果已初始化
            //根据当前语言初始化请求头。
            initEasyHttpHeader(getCurrentLanguage());
        }
    }


    public static String getCurrentLanguage(){
        // Simplified Chinese, code "0", is assumed when nothing is stored. LanguageUtil reads this
        // same code.
        return MMKVUtils.INSTANCE.getStringWithDefault("currentLanguage", "0");
    }

    public static void setCurrentLanguage(String language){
        // Saves the code and updates the request header together. LanguageUtil instances created
        // earlier keep the translations they already loaded.
        MMKVUtils.INSTANCE.putString("currentLanguage", language);
        Log.d("EasyHttp","currentLanguage: "+language);
        initEasyHttpHeader(language);
    }

    public static void initEasyHttpHeader(String language){
        // Any code other than "0" or "1", including null, sends en-US, which matches
        // LanguageUtil.getLanguage.
        if("0".equals(language)){
            EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("Accept-Language", "zh-CN"));
        }else if("1".equals(language)){
            EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("Accept-Language", "zh-TW"));
        }else {
            EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("Accept-Language", "en-US"));
        }
    }

    public static String getAppearence(){
        return MMKVUtils.INSTANCE.getStringWithDefault("appearence","0");
    }

    public static void setAppearence(String Appearence){
        MMKVUtils.INSTANCE.putString("appearence", Appearence);
    }

    //获取当前状态
    public static String getCurrentType(){
        return MMKVUtils.INSTANCE.getStringWithDefault("CurrentType","0");
    }

    public static boolean isPersoin(){
        // True only for type "1", so the default "0" counts as the team space.
        return getCurrentType().equals("1");
    }

    //保存
    public static void setCurrentType(String value){
        MMKVUtils.INSTANCE.putString("CurrentType",value);
    }

    public static void setCurentWalletIsEmpty(boolean isEmpty){
        MMKVUtils.INSTANCE.putBoolean("currentWalletIsEmpty", isEmpty);
    }

    public static boolean checkCurentWalletIsEmpty(){
        return MMKVUtils.INSTANCE.getBoolean("currentWalletIsEmpty", false);
    }

    public static boolean getTradeFilter(){
        CurrentUserBean currentUserBean = getCurrentUser();
        // False when no user is stored; otherwise the value that getCurrentUser merged in from the
        // database.
        if (currentUserBean != null)
            return currentUserBean.getTradeFilter();
        return false;

    }

    public static void setTradeFilter(boolean tradeFilter){
        // Writes only the database row, not the MMKV JSON, and getCurrentUser overlays it on later
        // reads. With no user this does nothing.
        CurrentUserBean currentUserBean = getCurrentUser();
        if (currentUserBean != null){
            currentUserBean.setTradeFilter(tradeFilter);
            UserDBUtils.insertUser(currentUserBean);
        }
    }
}
