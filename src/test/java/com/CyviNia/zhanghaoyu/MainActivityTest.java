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
    /** Clicks the view showing text on the activity's screen. */
    static void click(android.app.Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[][] buttons = {{"记录轨迹", "MainActivity3"}, {"历史轨迹", "historyrount"}, {"更多", "morefiction"}};
        for (String[] button : buttons) {
            click(activity, button[0]);
            assertEquals(MainActivity.class.getPackage().getName() + "." + button[1],
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
