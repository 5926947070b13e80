package com.valmeren.student.lib.beans;

import java.io.Serializable;

/**
 * Answer of addBookFavourite: the favourite record that was created for a textbook. Its id is what
 * removeBookFavourite takes back.
 */
public class BookFavouriteBean implements Serializable {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }
    }
}
