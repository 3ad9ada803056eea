/*
 * Shows one fixed web page, the joining page, in a WebView on a screen with a toolbar and a
 * navigation drawer. onCreate sets up the drawer, configures the WebView and starts the load. A
 * chrome client swaps a progress bar for the image view while pages load. An error client records
 * the failing address in failedUrl and shows a bundled offline image, and the drawer's Refresh
 * item uses failedUrl to retry the real page. Back asks for confirmation, while the drawer's Exit
 * item leaves at once; both finish this activity and start the end screen.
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

public class b1 extends  AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    WebView mWebView;
    ProgressBar progressBar;
    /**
     * Image view that is visible only once a load reaches 100, and is hidden again while a new
     * load is running.
     */
    ImageView multi_per;
    // The page whose load failed, while the offline image stands in for it.
    String failedUrl;

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b1_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setProgressBarIndeterminateVisibility(true);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home icon to the drawer, and syncState then draws that
        // icon in the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Taps on drawer items come back to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);


    progressBar = findViewById(R.id.pb);
    multi_per = findViewById(R.id.bar);

    mWebView = findViewById(R.id.webView);
    progressBar.setProgress(0);
    // JavaScript is enabled for the page. Wide viewport and overview mode start the page zoomed
    // out to the screen width, with pinch zoom and built-in controls available.
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setSupportZoom(true);
    mWebView.getSettings().setBuiltInZoomControls(true);
    mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);


    // The progress meter will automatically disappear when we reach 100%
    mWebView.setWebChromeClient(new WebChromeClient() {
        // Progress runs from 0 to 100. Example: a new load reports 30 while the bar is GONE, so
        // the bar is shown, the image is hidden and the bar is set to 30; at 100 the bar is
        // filled, then hidden, and the image returns. The GONE check stops later values under 100
        // from toggling the views again.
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


        // Because a WebViewClient is set, links the user follows load inside this WebView instead
        // of opening a browser.
        mWebView.loadUrl("https://www.bjp.org/join-the-party");

    // Show the offline image when the page cannot be loaded
    mWebView.setWebViewClient(new WebViewClient() {
        // Example: if the joining page fails, failedUrl takes its address and the WebView switches
        // to the bundled image, whose asset address is the one Refresh tests for.
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


            failedUrl = failingUrl;
            mWebView.loadUrl("file:///android_asset/net.png");

        }
    });

}

@Override
public void onBackPressed()
{
    // Back never leaves directly, because super.onBackPressed is not called. The dialog is
    // cancelable, so touching outside it or pressing back again just closes it without any
    // vibration.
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
                    // finish marks this activity to close, and the end screen starts next, so this
                    // page is no longer on the back stack below it.
                    finish();
                    Intent intentadalert = new Intent(getApplicationContext(),end.class);
                    startActivity(intentadalert);
                }});
    builderalert1.setNegativeButton("No",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int which) {
                    Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(100);


                }});
    builderalert1.show();
}

    /**
     * Items are checked with separate ifs, but an item has only one id, so at most one branch
     * runs. Every path closes the drawer and returns true, which shows the tapped item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.Refresh) {

            Vibrator v  = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(100);
            // While the offline image shows, Refresh loads the failed page again, not the image.
            if ("file:///android_asset/net.png".equals(mWebView.getUrl())) {
                // The error client sets failedUrl just before loading the image, so here it holds
                // the page to retry.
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




        // Unlike the back key, Exit leaves without asking for confirmation.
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

            startActivity(Intent.createChooser(share, "Share Text"));
        }



        // The drawer closes after any item, including ids that no branch matches.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
