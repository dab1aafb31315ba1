/*
 * Part of the Robolectric host stand-in: the app's own GovApplication, started after the stand-in
 * API server (stubs/server) so that the setting `gov.host` points the app's base URLs at it.
 * robolectric.properties names this class as the application of every run and test.
 */
package stubs.host;

import com.bralera.gov.base.GovApplication;

public class HostApplication extends GovApplication {
    @Override
    public void onCreate() {
        AppHost.server();
        super.onCreate();
    }
}
