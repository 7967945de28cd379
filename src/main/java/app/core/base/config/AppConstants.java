package app.core.base.config;

/**
 * The app's settings. BASE_URL points at the app's server on this machine; set apiChanged when
 * it changes so the network layer rebuilds its client.
 */
public class AppConstants {
    public static String BASE_URL = System.getProperty("app.base.url", "http://127.0.0.1:8090/");
    public static boolean apiChanged = false;
}
