package com.cynonor.goodfm.utils;

import android.view.KeyEvent;
import android.widget.EditText;

public class InputUtils {

    public static void search(EditText editText){
        if (editText == null) {
            return;
        }
        // Sends a synthetic Enter key-down event followed by the matching key-up event.
        editText.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        editText.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
