package br.com.landalia;

import android.content.Intent;

import org.junit.Test;

import br.com.landalia.activities.HomeActivity;
import br.com.landalia.activities.LoginActivity;
import br.com.landalia.activities.SplashActivity;

import static org.junit.Assert.assertEquals;

/** Job 1: the launcher opens Login for a new user and Home for a signed-in one. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensLoginWhenSignedOutAndHomeWhenSignedIn() {
        start(SplashActivity.class);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        signIn();
        start(SplashActivity.class);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
