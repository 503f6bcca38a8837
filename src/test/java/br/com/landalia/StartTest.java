/*
 * Checks where the launcher screen routes a signed-out user and a signed-in user. It also checks
 * that the app's connected flag counts the networks it has, rather than following the last event.
 */
package br.com.landalia;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;

import app.data.AppInitializer;
import br.com.landalia.activities.HomeActivity;
import br.com.landalia.activities.LoginActivity;
import br.com.landalia.activities.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher opens Login for a new user and Home for a signed-in one. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensLoginWhenSignedOutAndHomeWhenSignedIn() {
        // The seed session has nobody signed in, so Splash asks for Login.
        start(SplashActivity.class);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // nextStarted() already took the Login intent from the queue, so the intent read below
        // comes from the second Splash, after sign-in.
        signIn();
        start(SplashActivity.class);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** On a switch the new network comes before the old one is lost: the app stays online. */
    @Test
    public void networkFlagStaysOnWhileAnotherNetworkRemains() {
        // Going offline first makes both networks below new to the app.
        setOnline(false);
        // Two ids give two distinct Network objects that the callback can tell apart.
        Network wifi = ShadowNetwork.newInstance(1);
        Network mobile = ShadowNetwork.newInstance(2);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            callback.onAvailable(wifi);
            callback.onAvailable(mobile);
            callback.onLost(wifi);
            // With wifi lost but mobile still present, the flag stays true. Only losing the last
            // remaining network turns it off.
            assertTrue(AppInitializer.NetworkStateInstance.isConnected);
            callback.onLost(mobile);
            assertFalse(AppInitializer.NetworkStateInstance.isConnected);
        }
    }
}
