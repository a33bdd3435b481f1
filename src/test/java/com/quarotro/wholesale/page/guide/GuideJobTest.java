/*
 * Checks that the main screen opens the guide once and then stops opening it. A first log-in must
 * start GuidePageActivity. That activity is then built from the captured intent and paged through:
 * each bottom button is clicked and the test waits until the pager moves on. The last page's
 * button must finish the activity. A second log-in must start no guide.
 */
package com.quarotro.wholesale.page.guide;

import static com.quarotro.wholesale.page.login.StartTestSupport.BOSS;
import static com.quarotro.wholesale.page.login.StartTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.login.StartTestSupport.click;
import static com.quarotro.wholesale.page.login.StartTestSupport.fragment;
import static com.quarotro.wholesale.page.login.StartTestSupport.logInToMain;
import static com.quarotro.wholesale.page.login.StartTestSupport.started;
import static com.quarotro.wholesale.page.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.page.main.MainActivity;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "guide": on the first run the main screen opens the guide; its six pages are
 * paged through with their bottom buttons and the last one closes it. The next time the main
 * screen opens, no guide ("showGuide" is off).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class GuideJobTest {

    /**
     * Bottom-button ids for guide pages one to five, indexed by pager position. The sixth page
     * closes through its own fl_bottom instead, so five advancing clicks reach the last page.
     */
    private static final int[] NEXT = {R.id.fl_bottom1, R.id.fl_bottom2, R.id.fl_bottom3, R.id.fl_bottom4, R.id.fl_bottom5};

    @Test
    public void theGuidePagesThroughOnceThenNoMore() throws Exception {
        // The intent is declared outside the first block so that it outlives the main activity's
        // controller, which is closed at the end of that block.
        Intent guide;
        try (ActivityController<MainActivity> c = logInToMain(BOSS, PASSWORD, true)) {
            // started answers the intent for GuidePageActivity that the main screen issued within
            // 3000 ms, or null, which the later assertNull relies on.
            guide = started(c.get(), GuidePageActivity.class, 3000);
        }
        assertNotNull("the first run showed no guide", guide);

        // Robolectric only records the intent, so the guide activity is built from it here, with
        // whatever extras the main screen put in it.
        try (ActivityController<GuidePageActivity> c = Robolectric.buildActivity(GuidePageActivity.class, guide).setup()) {
            GuidePageActivity pages = c.get();
            // Each round clicks the current page's button and waits for the pager to move one on.
            // For example, position 0 clicks fl_bottom1 and waits for item 1; the wait's label
            // reads "page 2" because labels count from one.
            for (int page = 0; page < NEXT.length; page++) {
                Fragment shown = fragment(pages, page(page));
                click(shown.getView().findViewById(NEXT[page]));
                int next = page + 1;
                waitFor("page " + (next + 1), () -> pages.viewPager.getCurrentItem() == next, 5000);
            }
            // After five rounds the pager is on item 5, the sixth page. Its button finishes the
            // activity instead of paging further.
            click(fragment(pages, GuidePageFragment6.class).getView().findViewById(R.id.fl_bottom));
            assertTrue("the last page did not close the guide", pages.isFinishing());
        }

        // The second log-in uses the same user and the same 3000 ms window; this time no guide
        // intent may appear.
        try (ActivityController<MainActivity> c = logInToMain(BOSS, PASSWORD, true)) {
            assertNull("the guide showed again", started(c.get(), GuidePageActivity.class, 3000));
        }
    }

    /**
     * Maps a zero-based pager position to the fragment class shown there. Only positions 0 to 4
     * exist, matching NEXT's length.
     */
    private static Class<? extends Fragment> page(int index) {
        return new Class[]{GuidePageFragment1.class, GuidePageFragment2.class, GuidePageFragment3.class,
                GuidePageFragment4.class, GuidePageFragment5.class}[index];
    }
}
