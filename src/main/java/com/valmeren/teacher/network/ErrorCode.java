/*
 * Integer result codes, with OK as zero and the others negative.
 */
package com.valmeren.teacher.network;

public interface ErrorCode {

    int OK = 0;
    int UNLOGIN = -1;
    int KICKED = -2;
    int UNKNOW = -1000;

}
