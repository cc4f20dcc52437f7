/*
 * Single callback, passed true when the keyboard becomes visible and false when it is hidden.
 */
package com.daldaria.mobile.listeners;

public interface KeyboardVisibilityListener {
    void onKeyboardVisibilityChanged(boolean keyboardVisible);
}
