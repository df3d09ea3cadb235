// Stand-in for SplitEditTextView (not served here): only the members this app calls.
package com.al.open;

public interface OnInputListener {
    /** Called once the full code length has been typed. */
    void onInputFinished(String content);
}
