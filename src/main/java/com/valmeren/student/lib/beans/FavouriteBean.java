package com.valmeren.student.lib.beans;

import java.io.Serializable;

/**
 * Answer of addFavourite/removeFavourite: the song's favourite record id, above 0 while the song
 * is a favourite and 0 after removal.
 */
public class FavouriteBean implements Serializable {

    private int favouriteId;

    public int getFavouriteId() {
        return favouriteId;
    }
}
