package com.beldetro.pro.core;

/**
 * Points the SDK at the chat server stand-ins of this machine and makes the JDK trust prosody's
 * locally made certificate (javax.net.ssl.trustStore). By default it starts the HTTP stand-in
 * chatserver.ChatServer (stubs/chatserver), which starts prosody too, and takes its base URL and
 * trust store. With the system property beldetro.api.url set, it uses the servers already running
 * there, with beldetro.test.trustStore / beldetro.test.trustStorePassword. The stand-in is reached
 * by reflection so this test source does not depend on the stubs folder being built first.
 */
final class ChatServers {

    private static boolean started;

    private ChatServers() {
    }

    static synchronized void start() {
        if (started) {
            return;
        }
        try {
            String trustStore = System.getProperty("beldetro.test.trustStore");
            String password = System.getProperty("beldetro.test.trustStorePassword");
            if (System.getProperty(BeldeTroApi.BASE_URL_PROPERTY) == null) {
                Class<?> type = Class.forName("chatserver.ChatServer");
                Object server = type.getMethod("start").invoke(null);
                System.setProperty(BeldeTroApi.BASE_URL_PROPERTY, (String) type.getMethod("baseUrl").invoke(server));
                trustStore = (String) type.getMethod("trustStorePath").invoke(null);
                password = (String) type.getField("TRUST_STORE_PASSWORD").get(null);
            }
            System.setProperty("javax.net.ssl.trustStore", trustStore);
            System.setProperty("javax.net.ssl.trustStorePassword", password);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            started = true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("chat server stand-ins", e);
        }
    }
}
