/*
 * Collects the string keys under which user avatar, name, VIP status and expiry, login token and
 * first-start state are stored. It also holds a few flag values and the field names that describe
 * a resource item: cover, duration, views, title, keywords, description, ids, name and URL.
 * Nothing here is computed; every member is a fixed string.
 */
package com.braletro.rubikscube.constants;

public class Constants {

    public static final String USER_AVATAR = "user_avatar";//头像
    public static final String USER_NAME = "user_name";//昵称
    public static final String USER_TYPE = "user_type";   //用户是否是VIP，1是，其他不是

    public static final String EXPIRES_DATE = "expires_date";  //VIP到期时间
    public static final String LOGIN_TOKEN = "login_token";  //登录Token

    public static final String USER_DATA_UPDATE = "user_data_update";  //是否已经更新用户资料

    public static final String appFirstStart = "appFirstStart";  //应用是否是首启动

    public static final String adFlag = "adFlag";  //是否展示开屏广告
    /**
     * A value, not a key: it holds the same string as ConfigKey.AD_CSJ.
     */
    public static final String appAdTypeFlag = "csjad";  //广告类型
    public static final String appAdSwitchFlag = "-1";  //广告开关总开关 1开 0关
    public static final String appPayTypeFlag = "-1";  //支付开关总开关  1开 0关

    public static final String coverImage = "coverImage";  //图片封面
    public static final String sourceDuration = "sourceDuration";  //时长
    public static final String sourceViews = "sourceViews";  //浏览量
    public static final String sourceTitle = "sourceTitle";  //标题
    public static final String sourceKeywords = "sourceKeywords";  //关键字
    /**
     * The constant name and the stored key differ: the key string is "sourceDesc", not
     * "sourceItemDesc", so code that builds the key by hand must use the string shown.
     */
    public static final String sourceItemDesc = "sourceDesc";  //描述信息
    public static final String sourceId = "sourceId";  //唯一ID
    public static final String sourceItemId = "sourceItemId";  //条目ID


    public static final String sourceItemName = "sourceItemName";  //条目名称
    public static final String sourceUrl = "sourceUrl";  //资源地址

    public static final String fromType = "fromType";  //从哪里来，0首页，其他其它页面

}
