/*
 * Robolectric tests for the menu screens. In the morefiction and colorstylelist lists each row
 * must carry a left icon and open a given activity. The translate screen's web view is checked for
 * its link handling, its geolocation prompt and its back handling. The two text screens
 * authorinformations and returnreally must show their text. assertRowsOpen taps every row of one
 * menu in turn, so a tap must start an activity and leave the menu able to take the next one.
 */
package com.CyviNia.zhanghaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /** Checks each row of the menu list has an icon and opens the screen given for it. */
    private static void assertRowsOpen(Activity menu, int listId, Class<?>... screens) {
        // Idles first so the RecyclerView has laid out its rows. Rows are then checked by
        // position, so screens must be listed in row order.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = menu.findViewById(listId);
        assertEquals(screens.length, list.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            TextView row = (TextView) list.findViewHolderForAdapterPosition(i).itemView;
            // Index 0 of getCompoundDrawables is the left drawable.
            assertNotNull(row.getCompoundDrawables()[0]);
            row.performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void moreMenuRowsOpenTheirScreens() {
        morefiction menu = Robolectric.buildActivity(morefiction.class).setup().get();
        assertRowsOpen(menu, R.id.reycleview5, colorstylelist.class, translate.class, authorinformations.class, returnreally.class);
        // The last vibration, from opening the menu or tapping its rows, must have lasted 50 ms.
        assertEquals(50, shadowOf(menu.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void personalizationMenuRowsOpenTheirPickers() {
        colorstylelist menu = Robolectric.buildActivity(colorstylelist.class).setup().get();
        assertRowsOpen(menu, R.id.fffg, color_style.class, track_color.class, return_color.class, track_width.class, dw_icon.class);
    }

    @Test
    public void onlineMapLoadsLinksGrantsHomeLocationAndLeavesOnDoubleBack() {
        translate activity = Robolectric.buildActivity(translate.class).setup().get();
        // The screen's content is expected to be the WebView itself, as the first child of the
        // content frame.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://map.qq.com/m/index/map", shadow.getLastLoadedUrl());

        // A link in the map app's own scheme must go out as an ACTION_VIEW intent for that URI,
        // and true must be returned so the WebView does not load it. A web link on the map site is
        // loaded in the same WebView and also returns true.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "qqmap://map/routeplan?type=walk"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("qqmap://map/routeplan?type=walk"), intent.getData());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://map.qq.com/m/search"));
        assertEquals("https://map.qq.com/m/search", shadow.getLastLoadedUrl());

        List<Boolean> granted = new ArrayList<>();
        for (String origin : new String[] {"https://map.qq.com/", "http://map.qq.com/", "https://example.com/"}) {
            // The callback records each allow flag in order. Only the map site's HTTPS origin may
            // get geolocation; its HTTP form and any other site are refused.
            shadow.getWebChromeClient().onGeolocationPermissionsShowPrompt(origin, (o, allow, retain) -> granted.add(allow));
        }
        assertEquals(List.of(true, false, false), granted);

        // While the WebView has history, Back goes back in the page. Without history, the first
        // press only toasts and the second finishes.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertEquals("再滑一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notesCloseOnTheirButtonAndFeedbackShows() {
        authorinformations notes = Robolectric.buildActivity(authorinformations.class).setup().get();
        // The notes screen must show its heading text and close when its button is pressed.
        assertNotNull(MainActivityTest.find(notes, "注意事项"));
        MainActivityTest.find(notes, "知道了").performClick();
        assertTrue(notes.isFinishing());

        returnreally feedback = Robolectric.buildActivity(returnreally.class).setup().get();
        // The feedback screen's content must be a single TextView whose text is checked exactly.
        TextView text = (TextView) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("问题反馈", text.getText().toString());
    }
}
