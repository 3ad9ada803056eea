package com.daltanor.bjpm;

import android.app.Activity;
import android.os.Bundle;

/**
 * The end screen, shown after the user leaves a browser screen through Exit or the back dialog.
 */
public class end extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.end);
    }
}
