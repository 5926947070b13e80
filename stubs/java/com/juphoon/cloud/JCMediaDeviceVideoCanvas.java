/*
 * Plain stand-in for JCMediaDeviceVideoCanvas of the Juphoon cloud SDK (com.juphoon.cloud), a
 * video-call service that no registry serves. This project's code only names the type (JCManager's
 * field and render callbacks); no media is rendered here, so none is ever made.
 */
package com.juphoon.cloud;

public abstract class JCMediaDeviceVideoCanvas {
}
