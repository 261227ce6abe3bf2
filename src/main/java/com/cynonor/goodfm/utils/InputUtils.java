package com.cynonor.goodfm.utils;

import android.view.KeyEvent;
import android.widget.EditText;

public class InputUtils {

    public static void search(EditText editText){
        if (editText == null) {
            return;
        }
        // Sends only a synthetic Enter key-up event. No matching key-down is sent first.
        editText.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
