/*
 * Plain stand-in for JCMediaChannelQueryInfo of the Juphoon cloud SDK (com.juphoon.cloud), a
 * video-call service that no registry serves. This project's code only hands it on
 * (JCManager.onQuery); nothing here queries channels, so none is ever made.
 */
package com.juphoon.cloud;

public abstract class JCMediaChannelQueryInfo {
}
