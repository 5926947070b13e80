/*
 * One homework entry: a song name, song id and book id, all kept as strings, in the shape of one
 * object in the JSON array shown in the class comment.
 */
package com.valmeren.teacher.course;

/**
 *版本二：
 *作业json格式：[{"songName": "romance of child", "songId":"10", "bookId":"1"},{"songName": "romance of mother", "songId":"20", "bookId":"2"}]
 *
 */
public class WorkJsonBeanV2 {
    public String songName;
    public String songId;
    public String bookId;

    public WorkJsonBeanV2(String songName, String songId,String bookId) {
        this.songName = songName;
        this.songId = songId;
        this.bookId = bookId;
    }
}
