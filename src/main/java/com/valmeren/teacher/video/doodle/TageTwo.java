/*
 * Keeps an ordered list of doodle actions and a set of list lengths marked as saved, so callers
 * can ask whether a given action count matches a saved point.
 */
package com.valmeren.teacher.video.doodle;

import com.juphoon.cloud.JCDoodleAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TageTwo {
   public String url;
    public int index;
    public List<JCDoodleAction> jclist;
    public Set<Integer> savedSizes;
    public boolean testSaved(int size) {
        return savedSizes.contains(size);
    }
    public TageTwo(){
        jclist= new ArrayList<>();
        savedSizes=new HashSet<>();
    }

    public void markSaved() {
        savedSizes.add(jclist.size());
    }
    public void clear(){
      jclist.clear();
      savedSizes.clear();
    }
    public void removeLast(){
        // The saved mark for the current length is dropped before the list shrinks; with 3 actions
        // and 3 marked, the mark goes and 2 actions remain, and an empty list makes remove(-1)
        // throw.
        savedSizes.remove(jclist.size());
        jclist.remove(jclist.size()-1);


    }


}
