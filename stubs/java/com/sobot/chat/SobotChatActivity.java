// Stand-in for the Sobot customer-service SDK's chat and leave-message screens (com.sobot.chat), which no registry serves here.
// A plain screen in place of the remote chat: it names the service, the user it was opened for, and says
// that customer service cannot be reached. Built in code; it needs a manifest entry.
package com.sobot.chat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sobot.chat.api.model.Information;

public class SobotChatActivity extends Activity {
    public static final String EXTRA_INFORMATION = "sobot_information";
    public static final String EXTRA_LEAVE_MESSAGE = "sobot_leave_message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Information information = (Information) getIntent().getSerializableExtra(EXTRA_INFORMATION);
        boolean leaveMessage = getIntent().getBooleanExtra(EXTRA_LEAVE_MESSAGE, false);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setText(leaveMessage ? "Leave a message" : "Customer service");
        root.addView(title);

        String nick = information == null ? null : information.getUser_nick();
        if (!TextUtils.isEmpty(nick)) {
            TextView user = new TextView(this);
            user.setText("Signed in as " + nick);
            root.addView(user);
        }

        TextView status = new TextView(this);
        status.setPadding(0, padding, 0, padding);
        status.setText("Customer service cannot be reached right now.");
        root.addView(status);

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        ZCSobotApi.connected = false;
        super.onDestroy();
    }
}
