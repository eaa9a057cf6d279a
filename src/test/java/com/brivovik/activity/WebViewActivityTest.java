/*
 * Builds WebViewActivity from an Intent carrying the "url", "title" and "hideTitle" extras and
 * runs it through setup, which creates, starts, resumes and shows it. Each test then reads the
 * result back from the views: the url the WebView was last asked to load, taken from its
 * Robolectric shadow, and the CommonTitleBar's title text or its visibility.
 */
package com.brivovik.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.brivovik.R;
import com.brivovik.views.common.view.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * WebViewActivity loads the url it was given, under the given title, or without the bar when
 * hideTitle is set.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheGivenUrl() {
        // Robolectric's WebView shadow records the url handed to loadUrl and fetches nothing, so
        // nothing has to listen on loopback port 8.
        String url = "http://127.0.0.1:8/help/page.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "Help")
                .putExtra("url", url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // getLastLoadedUrl is the url of the latest loadUrl call, so equality shows the extra
        // reached the WebView unchanged.
        assertEquals(url, Shadows.shadowOf(webView).getLastLoadedUrl());
        CommonTitleBar titleBar = activity.findViewById(R.id.title_bar);
        assertEquals("Help", titleBar.getTitle().getText().toString());
    }

    @Test
    public void hideTitleHidesTheBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:8/")
                .putExtra("hideTitle", true);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // This Intent has no title extra. GONE is stricter than INVISIBLE: the bar must also give
        // up its layout space.
        assertEquals(View.GONE, activity.findViewById(R.id.title_bar).getVisibility());
    }
}
