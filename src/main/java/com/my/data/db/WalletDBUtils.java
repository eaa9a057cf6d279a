package com.my.data.db;

import com.my.data.bean.WalletDBBean;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.util.List;

public class WalletDBUtils {

    /**
     * Resolved when the class loads, so DBManager must be ready before first use.
     */
    private static final WalletDBBeanDao walletDao = DBManager.getInstance().getDaoSession().getWalletDBBeanDao();

    public static void insertWallet(WalletDBBean walletDBBean) {
        // Replaces an existing row whose _id or UNIQUE_ID matches, since both columns carry a
        // unique constraint.
        walletDao.insertOrReplace(walletDBBean);
    }

    public static List<WalletDBBean> queryWallets() {
        // Lists the wallets of all users, highest walletId first.
        return walletDao.queryBuilder().orderDesc(WalletDBBeanDao.Properties.WalletId).list();
    }

    public static void deleteWallet(WalletDBBean walletDBBean, String type) {
        //类型为 M 的钱包不在此删除
        if (!StringUtils.isEmpty("model") && type.equals("M")) {
            return;
        }
        walletDao.delete(walletDBBean);
    }

    /*直接删除钱包*/
    public static void deleteMultiWallet(WalletDBBean walletDBBean) {
        // No type check is made here, unlike deleteWallet.
        walletDao.delete(walletDBBean);
    }

    public static void deleteWalletByWalletId(long walletId) {
        WalletDBBean walletDBBean = queryWallet(walletId);
        if (walletDBBean != null) {
            // An empty type is never "M", so the early return in deleteWallet does not apply.
            deleteWallet(walletDBBean, "");
        }
    }

    public static WalletDBBean queryWallet(long walletId) {
        // Matched on the user id and wallet id columns, not on UNIQUE_ID: that key joins their
        // digits, so user 1 with wallet 23 and user 12 with wallet 3 share "123".
        return walletDao.queryBuilder().where(WalletDBBeanDao.Properties.UserId.eq(UserUtils.getCurrentUser().getUserId()), WalletDBBeanDao.Properties.WalletId.eq(walletId)).unique();
    }

}
