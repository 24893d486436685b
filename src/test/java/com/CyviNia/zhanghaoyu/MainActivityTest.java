/*
 * Finds views by their visible text and checks that each main-screen button starts the activity
 * named beside it.
 */
package com.CyviNia.zhanghaoyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The first view on the activity's screen whose text holds text. */
    static View find(android.app.Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the argument, ignoring case. get(0) throws
        // IndexOutOfBoundsException when nothing matches, which fails the calling test.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[][] buttons = {{"记录轨迹", "MainActivity3"}, {"历史轨迹", "historyrount"}, {"更多", "morefiction"}};
        for (String[] button : buttons) {
            find(activity, button[0]).performClick();
            // Targets are given by simple name, so the expected class name is built from
            // MainActivity's package.
            assertEquals(MainActivity.class.getPackage().getName() + "." + button[1],
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
