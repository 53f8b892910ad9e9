package app.util;

/**
 * Server-address setting: when the system property {@code vc.server} is set (for example
 * {@code http://127.0.0.1:8099}), it takes the place of the scheme, host and port of the
 * server URLs written in the code; otherwise those URLs are used as written.
 */
public final class ServerAddress {

    private ServerAddress() {
    }

    public static String apply(String url) {
        String server = System.getProperty("vc.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }
}
