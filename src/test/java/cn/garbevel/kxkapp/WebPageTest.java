/*
 * Checks CommonWebViewActivity as started through its start helper: the title reaches the
 * navigation bar and the URL is loaded into the WebView. It then calls the page's WebChromeClient
 * with two origins to show that location is allowed only for the loaded page's own site. Finally
 * it builds a two-entry history on the shadow WebView and checks that back calls goBack once, then
 * finishes the activity when no history is left.
 */
package cn.garbevel.kxkapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.garbevel.kxkapp.signin.CommonWebViewActivity;

/** The web page: its title, its url, and back through the page history before closing. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test public void showsTitleLoadsUrlAndBackGoesBackThenCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start only fires an intent from the caller; the next line takes it from the shadow and
        // builds the page from it, as a real launch would.
        CommonWebViewActivity.start(caller, "用户协议", "https://protocol.example/app/user.html");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", Screens.text(page.getWindow().getDecorView(), R.id.navigation_title));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://protocol.example/app/user.html", shadowOf(web).getLastLoadedUrl());

        // location only for the page's own site
        boolean[] allowed = new boolean[2];
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Each callback writes its allow flag into the array, since a lambda cannot assign a local
        // variable.
        chrome.onGeolocationPermissionsShowPrompt("https://protocol.example/", (origin, allow, retain) -> allowed[0] = allow);
        chrome.onGeolocationPermissionsShowPrompt("https://ads.example/", (origin, allow, retain) -> allowed[1] = allow);
        assertTrue(allowed[0]);
        assertFalse(allowed[1]);

        // a link followed inside the page
        shadowOf(web).pushEntryToHistory("https://protocol.example/app/user.html");
        // With two entries the WebView can go back once, so the first back tap goes back and the
        // second, with no history left, closes the page.
        shadowOf(web).pushEntryToHistory("https://protocol.example/app/user-2.html");
        page.findViewById(R.id.navigation_back).performClick();
        assertFalse(page.isFinishing());
        // goBack is recorded by the shadow, so one invocation shows the first tap went back in the
        // page rather than closing it.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        page.findViewById(R.id.navigation_back).performClick();
        assertTrue(page.isFinishing());
    }
}
