/*
 * Shows a splash layout for about two seconds on a background thread, then starts MainActivity and
 * finishes itself so that back navigation does not return to it.
 */
package com.jalnenix.kumpulanlagupramuka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        Thread splash = new Thread() {

            public void run() {
                try {
                    int splashtime =0;
                    // Twenty sleeps of 100 ms add up to 2000 ms; an interrupt ends the wait early,
                    // and the finally block launches the main screen in either case.
                    while (splashtime  <2000) {
                        sleep(100);
                        splashtime  += 100;
                    }
                }catch(InterruptedException e) {
                    // do nothing
                }finally {

                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    finish();
                }

            }
        };

        splash.start();
    }
}
