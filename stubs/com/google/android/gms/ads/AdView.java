/*
 * Stand-in for the ad service's banner (the ad service is not rebuilt): once an ad is loaded it
 * shows a plain solid bar of its size's height across its width. Pause, resume and destroy change
 * only its state.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private String state = "new";

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        state = "loaded";
        requestLayout();
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "loaded";
    }

    public void destroy() {
        state = "destroyed";
        requestLayout();
    }

    /** "new", "loaded", "paused" or "destroyed". */
    public String getState() {
        return state;
    }

    private boolean showing() {
        return state.equals("loaded") || state.equals("paused");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = showing() ? Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density) : 0;
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showing()) {
            canvas.drawColor(Color.rgb(250, 200, 40));
        }
    }
}
