/*
 * Launches each screen in PAGES under Robolectric and checks the behaviour they share: launcher
 * entries and first page, progress bar versus image, the offline image and Refresh, every drawer
 * item, and the back-press dialog. launch starts a screen through its manifest launcher filter.
 * web reaches the ShadowWebView that records loads, reloads and the installed clients, so tests
 * call the clients' callbacks directly with no network. Started intents are popped in order with
 * getNextStartedActivity, so each read belongs to the tap just made. AboutScreenTest also uses
 * assertVibrates and assertSharesAppLink.
 */
package com.daltanor.bjpm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowWebView;

/** What b1, b2 and b3 do; each holds its own copy of the same code. */
@RunWith(RobolectricTestRunner.class)
public class BrowserScreensTest {

    /**
     * A LinkedHashMap keeps insertion order, so every loop visits the screens in the same fixed
     * order. Each value is the URL that screen must load first.
     */
    private static final Map<Class<? extends AppCompatActivity>, String> PAGES = new LinkedHashMap<>();
    static {
        PAGES.put(b1.class, "https://www.bjp.org/join-the-party");
        PAGES.put(b2.class, "https://www.bjp.org/en/volunteer");
        PAGES.put(b3.class, "https://www.bjp.org/membership/public/membership");
    }

    /** Starts a screen as the launcher does, through its own launcher entry in the manifest. */
    static AppCompatActivity launch(Class<? extends AppCompatActivity> screen) {
        // setClassName names one exact activity; for it to resolve, its manifest entry must also
        // accept this action and category.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        // A screen with no launcher filter fails here, with its class name as the message, instead
        // of being started directly by buildActivity.
        assertTrue(screen.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clears the vibrator, runs a tap, and checks that the tap vibrated for 100 ms. */
    static void assertVibrates(Runnable tap) {
        // The shadow vibrator keeps static state, so reset clears a duration left by an earlier
        // tap; without it, a tap that never vibrates could pass on the old 100.
        ShadowVibrator.reset();
        tap.run();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication()
                .getSystemService(Context.VIBRATOR_SERVICE);
        // getMilliseconds reports the duration of the last vibrate request, so this checks the
        // length, not how many calls were made.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    /** Checks a started chooser around the text/plain share of the app's store link. */
    static void assertSharesAppLink(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser only wraps the real share intent under EXTRA_INTENT; the type and the text
        // sit on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // endsWith leaves the scheme and host open, so any link that ends with the app's store id
        // passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.daltanor.bjpm"));
    }

    /**
     * The cast selects the WebView overload of shadowOf, which returns the ShadowWebView with its
     * recorded loads, reloads and clients.
     */
    private static ShadowWebView web(AppCompatActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    @Test
    public void eachLauncherEntryLoadsItsPageWithJavaScriptAndZoom() {
        List<String> entries = new ArrayList<>();
        // Queries every launcher activity the package declares; the exact list comparison then
        // fails on a missing entry, an extra entry or a different order.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.daltanor.bjpm"), 0)) {
            entries.add(info.activityInfo.name);
        }
        assertEquals(Arrays.asList("com.daltanor.bjpm.b1", "com.daltanor.bjpm.b2", "com.daltanor.bjpm.b3"), entries);

        for (Map.Entry<Class<? extends AppCompatActivity>, String> page : PAGES.entrySet()) {
            WebView webView = launch(page.getKey()).findViewById(R.id.webView);
            // getLastLoadedUrl holds the most recent loadUrl, and nothing else has loaded yet, so
            // this is the page set during setup.
            assertEquals(page.getValue(), shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            assertTrue(webView.getSettings().supportZoom());
            assertTrue(webView.getSettings().getBuiltInZoomControls());
        }
    }

    @Test
    public void progressShowsTheBarOrTheImageOneAtATime() {
        for (Class<? extends AppCompatActivity> screen : PAGES.keySet()) {
            AppCompatActivity activity = launch(screen);
            View bar = activity.findViewById(R.id.pb);
            View image = activity.findViewById(R.id.bar);
            WebView webView = activity.findViewById(R.id.webView);

            assertEquals(View.VISIBLE, bar.getVisibility());
            assertEquals(View.GONE, image.getVisibility());
            // Calling the chrome client's callback with 100 stands in for a finished load.
            web(activity).getWebChromeClient().onProgressChanged(webView, 100);
            assertEquals(View.GONE, bar.getVisibility());
            assertEquals(View.VISIBLE, image.getVisibility());
            // A reload's first callback brings the bar back.
            web(activity).getWebChromeClient().onProgressChanged(webView, 10);
            assertEquals(View.VISIBLE, bar.getVisibility());
            assertEquals(View.GONE, image.getVisibility());
        }
    }

    @Test
    public void aLoadErrorShowsTheOfflineImageUntilRefresh() throws Exception {
        for (Class<? extends AppCompatActivity> screen : PAGES.keySet()) {
            AppCompatActivity activity = launch(screen);
            WebView webView = activity.findViewById(R.id.webView);
            // Calls the four-argument onReceivedError with a host lookup failure, as if the
            // screen's page could not be reached.
            web(activity).getWebViewClient().onReceivedError(
                    webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", PAGES.get(screen));
            assertEquals("file:///android_asset/net.png", web(activity).getLastLoadedUrl());
            // Opening and closing the asset proves the image the error page points at is packaged;
            // a missing asset throws IOException, which the test declares.
            activity.getAssets().open("net.png").close();
            // Back online, Refresh brings the page back instead of reloading the image.
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Refresh, 0);
            // The expected URL is the one from PAGES, not the asset now loaded, so Refresh must
            // know the screen's own address.
            assertEquals(PAGES.get(screen), web(activity).getLastLoadedUrl());
        }
    }

    @Test
    public void drawerItemsDoWhatTheySay() {
        for (Class<? extends AppCompatActivity> screen : PAGES.keySet()) {
            AppCompatActivity activity = launch(screen);
            NavigationView nav = activity.findViewById(R.id.nav_view);

            // performIdentifierAction returns true only if the item was handled, and running the
            // assertion inside the tap keeps it under the vibration check.
            assertVibrates(() -> assertTrue(nav.getMenu().performIdentifierAction(R.id.Refresh, 0)));
            // Each launch makes a fresh WebView, so exactly one reload is counted for the one
            // Refresh tap.
            assertEquals(1, web(activity).getReloadInvocations());
            // Refresh must start nothing; this also leaves the started-activity queue empty, so
            // the following reads line up with their items.
            assertNull(shadowOf(activity).getNextStartedActivity());

            assertVibrates(() -> nav.getMenu().performIdentifierAction(R.id.contact, 0));
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertArrayEquals(new String[] {"support@developer.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals("user from BJP Mem 2017", mail.getStringExtra(Intent.EXTRA_SUBJECT));

            assertVibrates(() -> nav.getMenu().performIdentifierAction(R.id.share, 0));
            assertSharesAppLink(shadowOf(activity).getNextStartedActivity());

            assertVibrates(() -> nav.getMenu().performIdentifierAction(R.id.about, 0));
            // About opens about1 on top of the screen, and unlike Exit it leaves the screen
            // running.
            assertEquals(about1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(activity.isFinishing());

            assertVibrates(() -> nav.getMenu().performIdentifierAction(R.id.MoreApps, 0));
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en"), store.getData());

            // Exit both finishes the screen and starts end; isFinishing and the started queue are
            // separate, so the order of the two checks does not matter.
            assertVibrates(() -> nav.getMenu().performIdentifierAction(R.id.Exit, 0));
            assertTrue(activity.isFinishing());
            assertEquals(end.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        for (Class<? extends AppCompatActivity> screen : PAGES.keySet()) {
            AppCompatActivity activity = launch(screen);

            // The back press itself must vibrate, before any dialog button is touched.
            assertVibrates(activity::onBackPressed);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Do you really want to exit App?", shadowOf(dialog).getMessage());
            // A cancelable dialog can also be dismissed without either button, which leaves the
            // screen open.
            assertTrue(shadowOf(dialog).isCancelable());
            assertVibrates(() -> click(dialog, DialogInterface.BUTTON_NEGATIVE));
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());

            // A second back press builds a new dialog, and getLatestAlertDialog returns that one,
            // so the positive click acts on a live dialog rather than the dismissed one.
            activity.onBackPressed();
            AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
            assertVibrates(() -> click(again, DialogInterface.BUTTON_POSITIVE));
            assertTrue(activity.isFinishing());
            assertEquals(end.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * AlertDialog delivers a button's listener as a message on the main looper, so idle() runs it
     * before the caller asserts; without it, the vibration, finish and started intent would not be
     * seen yet.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
