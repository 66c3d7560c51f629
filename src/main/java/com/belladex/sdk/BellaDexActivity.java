/*
 * A base Activity that forwards each lifecycle callback to the facade after the framework's own
 * handling, so activities that extend it need no manual wiring.
 */
package com.belladex.sdk;

import android.app.Activity;
import android.os.Bundle;

public class BellaDexActivity extends Activity {

    @Override
    public void onBackPressed() {
        // The back key first tries to close an open ad, and the default back behaviour runs only
        // when closeAd returns false.
        if (!BellaDex.closeAd()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BellaDex.onCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BellaDex.onDestroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BellaDex.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BellaDex.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BellaDex.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BellaDex.onStop(this);
    }
}
