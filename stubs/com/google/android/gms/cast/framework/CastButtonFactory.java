// Stand-in for com.google.android.gms.cast.framework.CastButtonFactory
// (play-services-cast-framework): sets a served MediaRouteButton (androidx.mediarouter) up for
// Cast, with the shared CastContext and a route selector for the Cast route category.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        CastContext.getSharedInstance(context);
        // This selector carries the bare Cast category with no receiver app id. The library takes
        // its selector from the CastContext.
        mediaRouteButton.setRouteSelector(new MediaRouteSelector.Builder()
                .addControlCategory("com.google.android.gms.cast.CATEGORY_CAST")
                .build());
    }
}
