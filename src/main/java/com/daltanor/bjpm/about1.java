package com.daltanor.bjpm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class about1 extends Activity {

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below; those calls look up the
        // buttons, logo and texts inside it and would return null without it.
        setContentView(R.layout.about);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        Button shareButton = findViewById(R.id.share);
        Button more = findViewById(R.id.play);
        Button webButton = findViewById(R.id.web);

        ImageView logo=findViewById(R.id.logo);


        TextView copyrite=findViewById(R.id.copyrite);

        TextView mail=findViewById(R.id.mail);




        mail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each handler fetches the vibrator service and buzzes for 100 milliseconds as
                // touch feedback before it starts its intent.
                Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v1.vibrate(100);
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL expects a String array, so the single support address goes into a
                // one-element array.
                String aEmailList[] = { "support@developer.example" };
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "user from BJP Member" +"l");

                emailIntent.setType("plain/text");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Sended From BJP Member");
                startActivity(emailIntent);
            }});



        more.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v1.vibrate(100);

                Intent i = new Intent(Intent.ACTION_VIEW);
                // The market scheme asks the device's store app to open the listing for this
                // package itself.
                i.setData(Uri.parse("market://details?id=com.daltanor.bjpm"));
                startActivity(i);
            }});

        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v1.vibrate(100);
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT, "Please Downlaod Android App For BJP Membership Registration. Please click below link to download BJP Member\nhttp://play.google.com/store/apps/details?id=com.daltanor.bjpm");

                // createChooser makes the system show the app picker on every share instead of
                // going straight to a default target.
                startActivity(Intent.createChooser(share, "Share Text"));
            }});


        webButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v1.vibrate(100);
                Intent intentyes = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.developer.example"));
                startActivity(intentyes);

            }});


        logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v1.vibrate(100);
                Intent intentyes = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.developer.example"));
                startActivity(intentyes);

            }});


        copyrite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v1.vibrate(100);
                Intent intentyes = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.developer.example"));
                startActivity(intentyes);

            }});

    }

    }
