package com.my.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.my.data.bean.CurrentUserBean;
import com.my.data.bean.WalletDBBean;
import com.my.data.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app's database (DBManager.init runs in MyApplication.onCreate) keeps a signed-in user and a
 * wallet's key material, and a database opened again over the same file reads them back.
 * Writes go through this test's session with the calls UserDBUtils/WalletDBUtils make: those keep
 * the DAO of the first Application in the Robolectric sandbox in a static field.
 */
@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    @Test
    public void userAndWalletSurviveReopeningTheDatabase() {
        CurrentUserBean user = new CurrentUserBean(null, 42L, "Lena", "lena@example.org", "x-access-token",
                "t0k3n", "device-1", "http://127.0.0.1:9/team", "ws://127.0.0.1:9/ws", "pwd-hash",
                "http://127.0.0.1:9/p.png", true, "l***@example.org", true);
        DaoSession session = DBManager.getInstance().getDaoSession();
        session.getCurrentUserBeanDao().insertOrReplace(user);
        session.getWalletDBBeanDao().insertOrReplace(new WalletDBBean(null, "42" + "7", 42L, 7L, "Team wallet", "xpub-1",
                "hash-1", "13", "key-1", "phrase-1"));
        assertNotNull("insert gave the user a row id", user.getId());

        DBManager.init(RuntimeEnvironment.getApplication());
        session = DBManager.getInstance().getDaoSession();

        CurrentUserBean readUser = session.getCurrentUserBeanDao().queryBuilder()
                .where(CurrentUserBeanDao.Properties.Email.eq("lena@example.org")).unique();
        assertNotNull(readUser);
        assertEquals(42L, readUser.getUserId());
        assertEquals("Lena", readUser.getNickName());
        assertEquals("t0k3n", readUser.getTokenValue());
        assertEquals("device-1", readUser.getDeviceId());
        assertEquals("ws://127.0.0.1:9/ws", readUser.getWsUrl());
        assertTrue(readUser.getIsBandGoogle());
        assertTrue(readUser.getTradeFilter());

        List<WalletDBBean> wallets = session.getWalletDBBeanDao().queryBuilder()
                .where(WalletDBBeanDao.Properties.UniqueId.eq("427")).list();
        assertEquals(1, wallets.size());
        WalletDBBean wallet = wallets.get(0);
        assertEquals(7L, wallet.getWalletId());
        assertEquals("Team wallet", wallet.getWalletName());
        assertEquals("13", wallet.getMpcId());
        assertEquals("phrase-1", wallet.getPhrase());

        // UserUtils.setCurrentUser inserts the user parsed from the backend (no row id): it replaces
        // the row of that userId instead of adding one
        CurrentUserBean again = new CurrentUserBean();
        again.setUserId(42L);
        again.setTradeFilter(false);
        session.getCurrentUserBeanDao().insertOrReplace(again);
        DBManager.init(RuntimeEnvironment.getApplication());
        CurrentUserBeanDao users = DBManager.getInstance().getDaoSession().getCurrentUserBeanDao();
        assertEquals(1, users.queryBuilder().where(CurrentUserBeanDao.Properties.UserId.eq(42L)).list().size());
        assertFalse(users.queryBuilder().where(CurrentUserBeanDao.Properties.UserId.eq(42L)).unique().getTradeFilter());
    }

    /** Two accounts on this phone: user 12 keeps wallet 3; user 1 asking for his wallet 23 is not handed it (both ids join to "123"). */
    @Test
    public void queryWalletKeepsToTheCurrentUser() {
        WalletDBUtils.insertWallet(new WalletDBBean(null, "12" + "3", 12L, 3L, "Other's wallet", "xpub-3",
                "hash-3", "14", "key-3", "phrase-3"));
        UserUtils.setCurrentUser("{\"userId\":12,\"email\":\"ida@example.org\"}");
        assertEquals("Other's wallet", WalletDBUtils.queryWallet(3L).getWalletName());
        UserUtils.setCurrentUser("{\"userId\":1,\"email\":\"jan@example.org\"}");
        assertNull("user 1 holds no wallet 23", WalletDBUtils.queryWallet(23L));
    }
}
