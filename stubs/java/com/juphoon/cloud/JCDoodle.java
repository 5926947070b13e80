/*
 * Plain stand-in for JCDoodle of the Juphoon cloud SDK (com.juphoon.cloud), a video-call service
 * that no registry serves. Written from VideoActivity and DoodleFragment, which use only the
 * SDK's own doodle action types (a stroke, undoing one's last stroke, clearing a page); the
 * project's own types (XSDoodleActionType) are sent alongside them.
 */
package com.juphoon.cloud;

public interface JCDoodle {

    int ACTION_DRAW = 1;

    int ACTION_UNDO = 2;

    int ACTION_CLEAR = 3;
}
