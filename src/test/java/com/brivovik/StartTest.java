package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import com.brivovik.activity.EnterActivityBrivovik;
import com.brivovik.activity.SplashActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import com.my.data.db.DBManager;
import com.my.data.util.MMKVUtils;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: MyApplication runs its initialisation, the manifest's launcher is the splash,
 * and a new install goes on to the entry screen once the locales have been fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void newInstallGoesFromSplashToEnter() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The static accessor must hand back the very instance Robolectric created, or code that
        // reads it would see another application.
        assertSame(app, MyApplication.getApplication());
        assertNotNull(app.getActivityLifecycleManager());
        // A non-null DAO session shows the database was opened during application start-up rather
        // than lazily on first use.
        assertNotNull(DBManager.getInstance().getDaoSession());
        try (BackendStandIn server = StandIn.start()) {
            Activity splash = StandIn.launch();
            assertEquals(SplashActivityBrivovik.class, splash.getClass());
            // One second covers the splash delay; settle then keeps answering requests until the
            // locale fetch and its callback have finished.
            StandIn.settle(server, Duration.ofSeconds(1));
            assertNotNull("the locales were stored", MMKVUtils.INSTANCE.getString("en_US"));
            Activity enter = StandIn.next(splash);
            assertEquals(EnterActivityBrivovik.class, enter.getClass());
            // Only the entry screen's layout has this button, so its presence confirms the layout
            // was inflated.
            assertNotNull(enter.findViewById(R.id.registe));
        }
    }
}
