package com.valmeren.teacher.utils;

import com.valmeren.student.lib.utils.LibObjectPool;

/**
 * The teacher app's name for the library's object pool: values set here are taken once by get,
 * from the same pool.
 */
public class ObjectPool {

    private static final ObjectPool INSTANCE = new ObjectPool();

    public static ObjectPool getInstance() {
        return INSTANCE;
    }

    public void set(String key, Object value) {
        LibObjectPool.getInstance().set(key, value);
    }

    public Object get(String key) {
        return LibObjectPool.getInstance().get(key);
    }
}
