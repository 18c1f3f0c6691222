/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: no native library and
 * no GL. It shows a plain solid view where the game's surface would be and, when the game has
 * disabled the virtual buttons, hides the navigation bar.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    private boolean mVirtualButtonEnabled = true;

    /** Called by the game before onCreate. */
    public void setEnableVirtualButton(boolean value) {
        mVirtualButtonEnabled = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View surface = new View(this);
        surface.setBackgroundColor(Color.rgb(0, 70, 35));
        setContentView(surface);
        if (!mVirtualButtonEnabled) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
