package com.valmeren.teacher.base;

import java.io.Serializable;

/**
 * Base of the teacher app's data beans. Serializable, because beans are passed to screens as
 * intent extras.
 */
public abstract class BaseBean implements Serializable {
}
