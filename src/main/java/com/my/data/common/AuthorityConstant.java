/*
 * Defines permission strings, grouped by area in nested interfaces, and two lookups that test
 * whether a permission string is granted. containsWalletPrivs searches a list the caller passes
 * in, while containsTeamPrivs reads the privileges of the team that UserUtils.getCurrentTeam
 * returns at call time. Both match by exact string equality, with no prefix or wildcard rule, so
 * "team:card" does not match "team:card:base:show".
 */
package com.my.data.common;

import com.my.data.bean.CurrentTeamBean;
import com.my.data.bean.WalletBean;
import com.my.data.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthorityConstant {


    /**
     * Interface fields are implicitly public static final, so these and the constants below are
     * compile-time constants usable as case labels.
     */
    public interface TeamAccount {
        String TEAM_PACKAGE_SHOW = "team:package:show";
        //续费或者升级
        String TREAM_PACKAGE_RENEW_UPGRADE = "team:package:renew:upgrade";
        //扩容
        String TEAM_PACKAGE_DILATATION = "team:package:dilatation";
    }

    public interface Card {
        String BASE_CARD_SHOW = "team:card:base:show";
        String ALL_CARD_SHOW = "team:card:all:show";
        String CARD_VCC_SHOW = "team:card:vcc:show";
        String CARD_RECHARGE = "team:card:recharge";
        String CARD_UPDATE = "team:card:update";
    }


    public interface TeamPrivs {

        String TEAM_ADDRESS_SHOW = "team:address:show";
        String TEAM_ADDRESS_ADD = "team:address:add";
        String TEAM_ADDRESS_DEL = "team:address:del";
        String TEAM_ADDRESS_UPDATE = "team:address:update";

        String TEAM_ROLE_SHOW = "team:role:show";
        String TEAM_ROLE_ADD = "team:role:add";
        String TEAM_ROLE_DEL = "team:role:del";
        String TEAM_ROLE_UPDATE = "team:role:update";

        String TEAM_USER_SHOW = "team:user:show";
        String TEAM_USER_INVITE = "team:user:invite";
        String TEAM_USER_DELETE = "team:user:del";
        String TEAM_USER_CHANGE = "team:user:alter";
        String TEAM_WALLET_ADD = "team:user:wallet:add";

        String TEAM_PROJECT_SHOW = "team:project:show";
        String TEAM_PROJECT_COLLECTION = "team:project:collection";
        String TEAM_COORPERATE_SIGN = "team:signature";
        String TEAM_PROJECT_CREATE = "team:project:created";
        String TEAM_MANAGE = "team:operate";
        String TEAM_BILL_SHOW = "team:bill:show";
        String TEAM_CALL_BACK_OPERATE = "team:project:callback:operate";
        String TEAM_API_OPERATE = "team:project:api:operate";

        String TEAM_PAY_APPLY = "team:payment:apply";
        String TEAM_COORPERATE_CHECK = "team:audit:flow:data:show"; //签名流程审批数据查看
        String TEAM_COORPERATE_APPROVAL = "team:approval"; //审批权限


    }

    public interface WalletPrivs {
        String WALLET_BASE = "wallet:base";
        String WALLET_MANAGE = "wallet:operate";
        String WALLET_ADDRESS_OPERATE = "wallet:address:operate";
        String WALLET_USER_OPERATE = "wallet:user:operate";
        String WALLET_COIN_OPERATE = "wallet:coin:operate";
        String WALLET_MPC_APPLY = "wallet:share:authorize";
        String WALLET_SEND = "wallet:send";
        String WALLET_MUTI_SHOW = "multi:wallet:view";
        String WALLET_MUTI_OPERATE = "multi:wallet:operate";
    }


    /**
     * Returns false for a null or empty list, otherwise true at the first item whose perms equals
     * the argument; duplicates in the list change nothing.
     */
    public static boolean containsWalletPrivs(List<WalletBean.Privs> privsList, String perms) {
        if (null == privsList || privsList.size() == 0) return false;
        for (WalletBean.Privs item : privsList) {

            // Calls equals on the item's value, so an item with null perms throws
            // NullPointerException, while a null argument just fails to match.
            if (item.getPerms().equals(perms)) return true;

        }

        return false;
    }

    public static boolean containsTeamPrivs(String perms) {
        // Read on every call, so the result follows whichever team is current at that moment; no
        // team means false.
        CurrentTeamBean currentTeamBean = UserUtils.getCurrentTeam();
        if (null == currentTeamBean) return false;
        ArrayList<CurrentTeamBean.PrivPerms> privsList = currentTeamBean.getPrivPerms();
        if (null == privsList || privsList.size() == 0) return false;
        for (CurrentTeamBean.PrivPerms item : privsList) {

            // Argument and item are the other way round from containsWalletPrivs: a null item
            // perms simply fails to match, but a null perms argument throws NullPointerException.
            if (perms.equals(item.getPerms())) return true;

        }

        return false;
    }
}
