/*
 * Resolves the base address and the microservice address, letting the tgy.server system property
 * override both.
 */
package cn.evmerix.data.http;

/**
 * 服务器地址。系统属性 tgy.server（如 http://127.0.0.1:8080/）设置时，两个地址都指向它（本机的替身服务器）。
 */
public class ApiConfig {

    public static final String SERVER_PROPERTY = "tgy.server";

    private static final String BASE_API_URL = "https://www.app.example/";
    private static final String MICROSERVICE_URL = "https://www.app.example/microservice/";

    public static String getBaseApiUrl() {
        // Read on every call, so a property set later affects only services built after that.
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null ? BASE_API_URL : slash(server);
    }

    public static String getMicroserviceUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null ? MICROSERVICE_URL : slash(server) + "microservice/";
    }

    /**
     * Retrofit rejects a base URL without a trailing slash; one is added only when it is missing.
     */
    private static String slash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
