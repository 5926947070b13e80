/*
 * Plain stand-in for JCGroup of the Juphoon cloud SDK (com.juphoon.cloud), a video-call service that no
 * registry serves. This project's code only holds a field of this type (JCManager), which nothing
 * fills: there is no such service here.
 */
package com.juphoon.cloud;

public abstract class JCGroup {
}
