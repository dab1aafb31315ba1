/*
 * The start command (see README): runs the app on the Robolectric host from its launcher activity,
 * SplashActivity, against the stand-in API server, and prints each screen the app reaches and what
 * it shows, following every activity the app starts until it starts none.
 */
package stubs.host;

import android.app.Activity;

import com.bralera.gov.feature.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class RunApp {
    @Test
    public void run() {
        Activity screen = AppHost.start(SplashActivity.class);
        while (screen != null) {
            AppHost.run(2500);
            System.out.println("[app] " + AppHost.screen(screen));
            screen = AppHost.follow();
        }
    }
}
