/*
 * Holds string keys for app configuration lookups: URLs for the terms, privacy and contact pages,
 * integration and channel IDs, on/off switches for ads, payment, the game feature, the launch ad
 * dialog and the embedded package, and custom keys for home news, course videos, detail videos and
 * the banner. The class holds no state; callers read values by passing these keys.
 */
package com.braletro.rubikscube.constants;

public class ConfigKey {

    /**
     * Unlike most entries here, this is a value and not a lookup key.
     */
    public static final String MY_APP_ID = "rubikscube"; //本应用的APPID



    public static final String APP_PROTOCOL_URL = "app.protocol.url";//服务条款
    public static final String APP_PRIVACY_URL = "app.privacy.url";//隐私协议
    public static final String APP_CONTACT_URL = "app.contact.url";//微信联系方式
    public static final String APP_CONTACT_QQ_URL = "app.contact.qq.url";//QQ联系方式

    public static final String APP_AOID = "app_aoid";//对接功能ID
    public static final String APP_CHANNEL_NO = "app_channel_no";//渠道


    public static final String APP_AD_TYPE = "app.ad.type";//开屏广告类型
    /**
     * A value that the APP_AD_TYPE setting may hold rather than a key itself; it is the same
     * string as Constants.appAdTypeFlag.
     */
    public static final String AD_CSJ = "csjad";//穿山甲
    public static final String APP_AD_SWITCH = "app.ad.switch";//广告开关
    public static final String APP_PAY_SWITCH = "app.pay.switch";//支付开关
    public static final String APP_GAME_SWITCH = "app.game.switch";//扭蛋开关
    public static final String APP_AD_DIALOG_SWITCH = "app.ad.dialog.switch";//开屏弹窗开关


    public static final String APP_RECOMMEND_SWITCH = "app.recommend.switch";//内嵌包开关



    //自定义配置
    public static final String index_news = "index_news";  //新闻文字，用空格分割
    public static final String index_course= "index_course";  //首页视频，多条记录用;分割，条目详情信息用,分割
    public static final String detail_video= "detail_video";  //详情页视频，多条记录用;分割，条目详情信息用,分割
    public static final String INDEX_BANNER = "index_banner";  //轮播详情

}
