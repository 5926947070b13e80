/*
 * Callback for when input finishes or is closed.
 */
package com.valmeren.teacher.video.interfaces;

public interface InputListener {
    public void onInputComplete();

    public void onClose();
}
