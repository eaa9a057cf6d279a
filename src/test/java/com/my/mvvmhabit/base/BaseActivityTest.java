/*
 * The first test starts BackendStandIn through StandIn.start and builds NoticeClassifyActivity,
 * then waits for its requests. It reads the data binding from the layout root under
 * android.R.id.content, checks the layout and its ViewModel, and finally calls the ViewModel's
 * finish, expecting the activity to close. The second test drives TotalTimer on Robolectric's
 * paused main looper, advancing its clock by a fixed span and counting how often the callback ran.
 */
package com.my.mvvmhabit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.brivovik.R;
import com.brivovik.StandIn;
import com.brivovik.databinding.ActivityNoticeClassifyBinding;
import com.brivovik.standin.BackendStandIn;
import com.brivovik.views.notice.NoticeClassifyActivity;
import com.my.mvvmhabit.timer.TotalTimer;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A BaseActivity subclass of the app (the notice categories) opens its data-bound layout, gets
 * its Hilt ViewModel bound into it, and closes when the ViewModel says finish.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void subclassOpensItsLayoutAndGetsItsViewModel() throws Exception {
        // try-with-resources closes the server when the test ends, even after a failed assertion.
        try (BackendStandIn server = StandIn.start()) {
            NoticeClassifyActivity activity = Robolectric.buildActivity(NoticeClassifyActivity.class).setup().get();
            StandIn.waitForRequests(server);
            // setContentView puts the inflated layout as the content frame's only child, so
            // getChildAt(0) is the binding root. DataBindingUtil.getBinding gives null for a view
            // that is not a binding root.
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            ActivityNoticeClassifyBinding binding = DataBindingUtil.getBinding(root);
            assertNotNull("the layout is data-bound", binding);
            assertNotNull("the ViewModel is bound into the layout", binding.getViewModel());
            assertSame(root, binding.getRoot());
            assertNotNull(activity.findViewById(R.id.rcList));

            binding.getViewModel().finish();
            // Runs whatever the finish call posted to the main thread before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the ViewModel's finish event closed the page", activity.isFinishing());
        }
    }

    /** A TotalTimer whose callback starts it again, as its start method says to repeat, fires again. */
    @Test
    public void totalTimerRepeatsWhenTheCallbackStartsItAgain() {
        TotalTimer timer = new TotalTimer();
        // Lambdas may only capture effectively final locals, so the count lives in a one-element
        // array.
        int[] fired = {0};
        // Java cannot create a generic array, hence the raw Function0 array and the suppressed
        // unchecked warning. Holding the lambda in an array lets the lambda refer to itself and
        // restart the timer.
        @SuppressWarnings("unchecked")
        Function0<Unit>[] tick = new Function0[1];
        tick[0] = () -> {
            fired[0]++;
            timer.start(1000L, tick[0]);
            return Unit.INSTANCE;
        };
        timer.start(1000L, tick[0]);
        // Each start waits 1000 ms, so 3500 ms of looper time runs the callback at 1000, 2000 and
        // 3000, which is three times. The restart made at 3000 would fire at 4000, outside the
        // window, and cancel drops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        timer.cancel();
        assertEquals(3, fired[0]);
    }
}
