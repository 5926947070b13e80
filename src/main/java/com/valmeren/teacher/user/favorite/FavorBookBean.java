/*
 * Favourite textbook item: the favourite song fields plus a cover image URL.
 */
package com.valmeren.teacher.user.favorite;

public class FavorBookBean extends FavorSongBean {

    public String textbookImgUrl;

}
