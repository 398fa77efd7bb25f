/*
 * Holds process-wide addresses for the API, images, message history, the QR code prefix and IP
 * lookup. They are reached through a singleton created on first access.
 */
package app.config;

/**
 * 服务器地址配置
 */
public class AppConfig {
    public static AppConfig instance;

    //接口地址
    public String baseUrl = "https://shop.example/";
    //图片地址
    public String imageBaseUrl = "https://shop.example/";
    //历史消息地址
    public String historyBaseUrl = "https://app.example/";
    //客服小程序二维码前缀
    public String qrcodePrefix = "https://app.example/qrcode/";
    //IP查询地址
    public String ipQueryUrl = "https://api.ip138.com/ipv4/";

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
