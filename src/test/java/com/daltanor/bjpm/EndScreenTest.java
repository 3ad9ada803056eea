/*
 * Follows Exit from b1 into end: the intent Exit starts is captured and used to build end, so the
 * screen starts as the app starts it, and then its message is checked.
 */
package com.daltanor.bjpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndScreenTest {

    @Test
    public void exitOpensTheEndScreenWithItsMessage() {
        AppCompatActivity browser = BrowserScreensTest.launch(b1.class);
        ((NavigationView) browser.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Exit, 0);
        Intent exit = shadowOf(browser).getNextStartedActivity();

        Activity end = Robolectric.buildActivity(end.class, exit).setup().get();
        // android.R.id.content is the frame holding the layout set in onCreate; its first child is
        // the root of R.layout.end, which must be the message TextView itself.
        TextView message = (TextView) ((ViewGroup) end.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Thank you. Goodbye!", message.getText().toString());
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(message.isShown());
    }
}
