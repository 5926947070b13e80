/*
 * Plain stand-in for JCClientCallback of the Juphoon cloud SDK (com.juphoon.cloud), a video-call
 * service that no registry serves. Written from JCManager, which implements it.
 */
package com.juphoon.cloud;

public interface JCClientCallback {

    void onLogin(boolean result, int reason);

    void onLogout(int reason);

    void onClientStateChange(int state, int oldState);
}
