/*
 * Starts MainActivity and steps the pager through all five pages. For each page it checks the
 * title, that the pager holds the very object getInstance returns, and that the fragment has a
 * view. It then counts lifecycle messages in the captured log. The activity is torn down at the
 * end.
 */
package com.zenlalix.fitcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.zenlalix.fitcut.share.InstagramFragment;
import com.zenlalix.fitcut.share.LineFragment;
import com.zenlalix.fitcut.share.TwitterShareFragment;
import com.zenlalix.fitcut.share.WhatsappShareFragment;
import com.zenlalix.fitcut.share.YoutubeShareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheFiveScreensInOrder() {
        // Clearing first means the counts below see only the log lines written during this test.
        ShadowLog.clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
        // Calling getInstance again here only matches the pager's fragments under assertSame if
        // each call returns the same object.
        Object[] screens = {InstagramFragment.getInstance(), LineFragment.getInstance(),
                TwitterShareFragment.getInstance(), WhatsappShareFragment.getInstance(),
                YoutubeShareFragment.getInstance()};
        String[] titles = {"Instagram", "LINE", "Twitter", "WhatsApp", "YouTube"};
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            pager.setCurrentItem(i, false);
            // Moving the pager queues fragment transactions, and idling runs them so each page's
            // view exists before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            // instantiateItem returns the fragment the pager already holds for i, so assertSame
            // ties each position to its screen's shared instance.
            assertSame(screens[i], pager.getAdapter().instantiateItem(pager, i));
            assertNotNull(((android.support.v4.app.Fragment) screens[i]).getView());
        }
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        // Exactly five of each message is expected after all five visits, so a sixth
        // "onCreateView" or "onStart" from any screen fails the test.
        assertEquals(5, logged.stream().filter("onCreateView"::equals).count());
        assertEquals(5, logged.stream().filter("onStart"::equals).count());
        controller.pause().stop().destroy();
    }
}
