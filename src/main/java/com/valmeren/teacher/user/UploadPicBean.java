/*
 * Result of a picture upload: the stored URL and the file length.
 */
package com.valmeren.teacher.user;

public class UploadPicBean {
    public String url;
    public int fileLength;
}
