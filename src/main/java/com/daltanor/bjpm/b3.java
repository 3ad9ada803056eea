/*
 * Shows the membership page in a WebView on a screen with a toolbar and a navigation drawer,
 * reusing the b1_main layout. onCreate connects the drawer to the toolbar, configures the WebView
 * and starts the page load. The chrome client switches between a progress bar and the image view
 * as loading moves on. When the page fails, the error client keeps the failing address in
 * failedUrl and loads a bundled offline image, which the Refresh item recognises so it can retry.
 * Back asks before exiting, while the drawer's Exit item does not; both finish here and open the
 * end screen.
 */
package com.daltanor.bjpm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class b3 extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener  {


    WebView mWebView;
    ProgressBar progressBar;

    /**
     * Image view that is shown when loading finishes and hidden while the progress bar is on
     * screen.
     */
    ImageView multi_per;
    // The page whose load failed, while the offline image stands in for it.
    String failedUrl;


    private StartAppAd startAppAd = new StartAppAd(this);


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is b1_main rather than a layout of its own, so every id looked up below has
        // to exist in that layout.
        setContentView(R.layout.b1_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        setProgressBarIndeterminateVisibility(true);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home icon to the drawer, and syncState redraws the icon
        // to match the drawer's present state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are routed to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);


        progressBar = findViewById(R.id.pb);
        multi_per = findViewById(R.id.bar);

        mWebView = findViewById(R.id.webView);
        progressBar.setProgress(0);
        // JavaScript is on, zoom is allowed with the built-in controls, and wide viewport with
        // overview mode opens the page zoomed out to fit the screen width.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);


        // The progress meter will automatically disappear when we reach 100%
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Progress runs from 0 to 100. Example: the first report of 20 finds the bar GONE, so
            // the bar shows, the image hides and the bar is set to 20; at 100 the bar is filled
            // and hidden and the image is shown again. The GONE check makes the swap happen once
            // per load.
            public void onProgressChanged(WebView view, int progress) {

                if (progress < 100 &&  progressBar.getVisibility() == View.GONE  )
                {
                    progressBar.setVisibility( View.VISIBLE);
                    multi_per.setVisibility(View.GONE);
                }
                progressBar.setProgress(progress);
                if(progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    multi_per.setVisibility(View.VISIBLE);
                }
            }
        });


        // Only this first page is loaded in code; with a WebViewClient attached, pages reached
        // through links also open inside this WebView.
        mWebView.loadUrl("https://www.bjp.org/membership/public/membership");

        // Show the offline image when the page cannot be loaded
        mWebView.setWebViewClient(new WebViewClient() {
            // Example: if the membership page fails, failedUrl receives its address and the
            // bundled image replaces it on screen; without the saved address, Refresh could only
            // reload the image.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                failedUrl = failingUrl;
                mWebView.loadUrl("file:///android_asset/net.png");

            }
        });

    }

    @Override
    public void onBackPressed()
    {
        // Back alone never closes this screen because super.onBackPressed is not called. The
        // dialog is cancelable, so closing it from outside leaves everything unchanged.
        Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        v.vibrate(100);
        AlertDialog.Builder builderalert1 =
                new AlertDialog.Builder(this);
        builderalert1.setCancelable(true);
        builderalert1.setMessage("Do you really want to exit App?");
        builderalert1.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        v.vibrate(100);
                        // finish ends this activity and the end screen starts after it, so this
                        // page is not left underneath on the back stack.
                        finish();
                        Intent intentadalert = new Intent(getApplicationContext(),end.class);
                        startActivity(intentadalert);
                    }});
        builderalert1.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Choosing No only vibrates; the dialog dismisses itself.
                        Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        v.vibrate(100);


                    }});
        builderalert1.show();
    }

    /**
     * Each item id is compared in a separate if; one item matches one branch at most. Every path
     * then closes the drawer and returns true so the item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.Refresh) {

            Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(100);
            // While the offline image shows, Refresh loads the failed page again, not the image.
            if ("file:///android_asset/net.png".equals(mWebView.getUrl())) {
                // The saved failedUrl is loaded here because the error client set it right before
                // the image appeared.
                mWebView.loadUrl(failedUrl);
            } else {
                mWebView.reload();
            }
        }


        if (item.getItemId() == R.id.contact) {

            Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(100);
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            String aEmailList[] = { "support@developer.example" };
            emailIntent.putExtra(Intent.EXTRA_EMAIL, aEmailList);

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "user from BJP Mem" + " 2017");

            emailIntent.setType("plain/text");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "user from BJP Mem"+" 2017");
            startActivity(emailIntent);
        }




        // Exit leaves at once, without the confirmation that back shows.
        if (item.getItemId() == R.id.Exit) {

            Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(100);

            finish();
            Intent i3 = new Intent(this, end.class);
            startActivity(i3);
        }

        if (item.getItemId() == R.id.about) {

            Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(100);

            Intent i3 = new Intent(this, about1.class);
            startActivity(i3);
        }




        // Opens the developer's store page of other apps, either in the store app or in a browser.
        if (item.getItemId() == R.id.MoreApps) {

            Vibrator v1  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v1.vibrate(100);
            Intent intentyes = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en"));
            startActivity(intentyes);

        }

        if (item.getItemId() == R.id.share) {


            Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(100);

            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(android.content.Intent.EXTRA_TEXT, "Please Downlaod Android App for BJP Membership Registration . Please click below link to download BJP Membership Registration\nhttp://play.google.com/store/apps/details?id=com.daltanor.bjpm");

            // A chooser is forced, so the share target is picked anew each time.
            startActivity(Intent.createChooser(share, "Share Text"));
        }



        // The drawer closes after every selection, matched or not.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
