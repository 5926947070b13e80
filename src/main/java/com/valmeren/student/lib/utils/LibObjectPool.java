package com.valmeren.student.lib.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects from one screen to the next without an intent: the sender sets a value under a
 * key before starting the screen, and the receiver takes it with get, which removes it, so a value
 * is read once (the "location_video" flag, for example, applies to the next song list only).
 */
public class LibObjectPool {

    private static final LibObjectPool INSTANCE = new LibObjectPool();

    private final Map<String, Object> objects = new HashMap<>();

    public static LibObjectPool getInstance() {
        return INSTANCE;
    }

    public synchronized void set(String key, Object value) {
        objects.put(key, value);
    }

    public synchronized Object get(String key) {
        return objects.remove(key);
    }
}
