package book.kdoiii.home.entity;

public class ApiConfig {

    /**
     * Relative paths below are appended to this base, so it must keep its trailing slash.
     */
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";

    /**
     * The base in use: the system property "api.baseUrl" when set (a server on this machine), else baseUrl.
     */
    public static String currentBaseUrl() {
        return System.getProperty("api.baseUrl", baseUrl);
    }



}
