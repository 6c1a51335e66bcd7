package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The activity Android launches. It stands where the engine's activity would: it gives the game a
 * FrameLayout as its content and readies the store links and the ads that the C++ code calls.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        setContentView(layout);
        GameInfo.loadURL(this);
        AdInfo.loadAd(this);
        AdInfo.embedView(layout);
    }
}
