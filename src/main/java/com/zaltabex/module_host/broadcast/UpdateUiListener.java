/*
 * Single-method callback that passes an int tag to updateUI, and the implementer decides what each
 * tag means.
 */
package com.zaltabex.module_host.broadcast;

public interface UpdateUiListener {
    void updateUI(int tag);
}
