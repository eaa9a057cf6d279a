/*
 * Opens ApplicationListActivityBrivovik and asks it to start ContainerActivity with a fragment's
 * canonical class name and a Bundle. It catches the Intent that call produced, builds
 * ContainerActivity from that Intent, and checks the fragment placed in R.id.content, its view and
 * its arguments.
 */
package com.brivovik.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brivovik.R;
import com.brivovik.activity.ApplicationListActivityBrivovik;
import com.brivovik.fragment.ApplicationFragmentBrivovik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A screen opened through startContainerActivity shows its fragment in ContainerActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    @Test
    public void containerShowsTheNamedFragment() {
        ApplicationListActivityBrivovik host = Robolectric.buildActivity(ApplicationListActivityBrivovik.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("marker", "m1");
        host.startContainerActivity(ApplicationFragmentBrivovik.class.getCanonicalName(), bundle);
        // Robolectric records started Intents instead of launching them; getNextStartedActivity
        // takes the recorded one, so the test has to build the container itself.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(next);

        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, next).setup().visible().get();
        // Runs work posted to the main thread during creation, such as an asynchronous fragment
        // commit, before the fragment manager is queried.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = container.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(fragment instanceof ApplicationFragmentBrivovik);
        assertNotNull(fragment.getView());
        // The "m1" marker put into the Bundle before the start call has to come back as the
        // fragment's argument, carried through the Intent.
        assertTrue("m1".equals(fragment.requireArguments().getString("marker")));
    }
}
