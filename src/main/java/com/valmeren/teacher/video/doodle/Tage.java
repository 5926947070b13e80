/*
 * Pairs an id with a list of JCDoodleAction objects; the setter stores the caller's list reference
 * and the getter returns that same reference.
 */
package com.valmeren.teacher.video.doodle;

import com.juphoon.cloud.JCDoodleAction;

import java.util.ArrayList;

public class Tage {

    private String id;
    private ArrayList<JCDoodleAction> jlist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<JCDoodleAction> getJlist() {
        return jlist;
    }

    public void setJlist(ArrayList<JCDoodleAction> jlist) {
        this.jlist = jlist;
    }
}
