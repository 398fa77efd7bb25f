package app.config;

/**
 * 本地存储的键
 */
public class PrefKeys {
    //IP查询结果
    public static final String IP_QUERY_RESULT = "IP_QUERY_RESULT";
}
