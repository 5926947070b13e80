/*
 * Holds the server base address and builds share-page URLs by appending query strings to it. File
 * paths are returned unchanged.
 */
package com.valmeren.teacher.network;

public class ServiceInfo {

    public static String SESSION_ID_NAME = "JSESSIONID";

    /**
     * The teacher.server system property can replace the base address. Paths are appended directly
     * to it, so it has to end with a slash.
     */
    public static final String BIZ_HOST = System.getProperty("teacher.server", "https://www.music-tutor.example/seasonapp1.0.0/");
    public static final String FILE_HOST = "";


    // 获取微信分享地址
    public static final String getShareUrl(String androidApp, String uid,String homeWorkType) {
        // Arguments are concatenated without URL encoding, and userType is fixed at 2.
        return BIZ_HOST + "common/WxShare_htmlShare?vo.id=" + androidApp + "&uid=" + uid + "&userType=2&homeWorkType=" + homeWorkType;

    }


    // 获取微信分享地址
    public static String getShareMusicUrl( String androidApp,String uid) {
            return BIZ_HOST + "common/WxShare_htmlShareForSong?songId=" + androidApp + "&uid=" + uid + "&userType=2";
    }
    // 获取微信分享地址
    public static String getMasterShare( String androidApp, int masterId) {
        return BIZ_HOST + "common/WxShare_htmlMasterFileShare?=" + androidApp + "&masterFileId=" + masterId+ "&userType=1";
    }
    public static String getFileUrl(String path) {
        return path;
    }
    public static String getFileUrlForHQMS(String path) {
        return path;
    }
}
