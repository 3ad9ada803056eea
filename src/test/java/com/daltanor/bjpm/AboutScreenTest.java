/*
 * Checks, under Robolectric, that each tappable view on the about1 screen vibrates and then starts
 * its intent: a mail send, a store listing, a share chooser, and one web page reached from three
 * views. getNextStartedActivity pops the oldest started intent, so reading it right after each
 * click keeps every check tied to that click.
 */
package com.daltanor.bjpm;

import static com.daltanor.bjpm.BrowserScreensTest.assertSharesAppLink;
import static com.daltanor.bjpm.BrowserScreensTest.assertVibrates;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

    @Test
    public void eachViewVibratesAndHandsOffThroughItsIntent() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // their click listeners are attached before any click.
        about1 about = Robolectric.buildActivity(about1.class).setup().get();

        assertVibrates(() -> about.findViewById(R.id.mail).performClick());
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // ACTION_SEND expects the recipients as a string array under EXTRA_EMAIL, so a single
        // string extra would fail this check.
        assertArrayEquals(new String[] {"support@developer.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("user from BJP Memberl", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Sended From BJP Member", mail.getStringExtra(Intent.EXTRA_TEXT));

        assertVibrates(() -> about.findViewById(R.id.play).performClick());
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Both sides are parsed Uri objects, so the data is compared as a Uri rather than as a raw
        // string.
        assertEquals(Uri.parse("market://details?id=com.daltanor.bjpm"), store.getData());

        assertVibrates(() -> about.findViewById(R.id.share).performClick());
        assertSharesAppLink(shadowOf(about).getNextStartedActivity());

        // Three views open the same page; id is a fresh effectively final variable on each pass,
        // which lets the lambda capture it.
        for (int id : new int[] {R.id.web, R.id.logo, R.id.copyrite}) {
            assertVibrates(() -> about.findViewById(id).performClick());
            Intent site = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            assertEquals(Uri.parse("http://www.developer.example"), site.getData());
        }
    }
}
