// Stand-in for the ads SDK (not served here): an empty banner-sized view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /**
     * Ad size and unit attributes go unread here; the SDK's view reads them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fetches nothing; the request is kept as the view's tag. */
    public void loadAd(AdRequest request) {
        setTag(request);
    }

    /** A standard 320x50dp banner, so the view never takes all the room it is offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
                resolveSize((int) (50 * density), heightMeasureSpec));
    }
}
