/*
 * Holds string constants and a helper that URL-encodes text as UTF-8.
 */
package com.valmeren.teacher.lesson.app;

import java.net.URLEncoder;

public class ConstantValues  {

    public static final String IMG_URL = "";
    public static final String UAT_IMG_URL_AGIN = "";
    public static final String QINIU_UTL = "";

    public static String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            // Spaces become + and reserved characters are percent-escaped, so "a b&c" becomes
            // "a+b%26c"; null, empty input or any exception yields "".
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
        }

        return "";
    }


}
