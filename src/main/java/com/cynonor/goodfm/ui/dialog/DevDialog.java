/*
 * Shows a developer panel with the user id, channel code, current base URL, GAID and Android ID,
 * and lets a tester pick a server URL or type one in, then wipes local data and ends the process.
 * initData binds every view and fills checkBoxList in the order of options 1 to 6. initView reads
 * those bound views to show the values and to tick the box matching Global.getBaseURL().
 * initListener wires the clicks: each URL checkbox calls selectUrlOption, which stores its URL in
 * selectedUrl, while the confirm button builds selectedUrl from typed text. clearDataAndRestart is
 * the shared exit path that saves selectedUrl through SpData before calling System.exit.
 */
package com.cynonor.goodfm.ui.dialog;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.ClipboardUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

public class DevDialog extends BaseDialog {

    public TextView userInfoText;

    public TextView restartButton;

    public TextView copyGaidButton;

    public TextView copyAdidButton;

    public CheckBox devUrlCheck;

    public CheckBox testUrlCheck;

    public CheckBox testUrlCheck2;

    public CheckBox testUrlCheck3;

    public Button urlConfirmButton;

    public TextView currentUrlText;

    public TextView gaidText;

    public TextView androidIdText;

    public EditText urlEditText;

    /**
     * URL to save as the test URL in clearDataAndRestart. It is null until a checkbox or the
     * confirm button sets it, and while null or empty that method skips SpData.setTestUrl.
     */
    public String selectedUrl;

    public CheckBox yfbUrlCheck;

    public CheckBox testUrlCheck4;

    public TextView devLabel;

    public TextView qatLabel;

    public TextView onlineLabel;

    public TextView hotLabel;

    public TextView yfbLabel;

    public TextView dexLabel;

    public TextView channelCodeText;

    /**
     * Index i holds the box for option i+1 of selectUrlOption, so the add order in initData must
     * match the option numbers passed in initListener.
     */
    public List<CheckBox> checkBoxList = new LinkedList<>();


    public DevDialog(Context context) {
        super(context);
        setContentView(R.layout.share_dev);
    }

    @Override
    public void initView() {
        // Uses only views bound in initData, so initData must have run first or these calls
        // dereference null fields.
        userInfoText.setText(String.format("Dev Mod: (UserId: %s", SpData.getUserId() + ")"));
        String channelCode = AppUtils.getChannelCode();
        channelCodeText.setText(String.format("channelCode\uFF1A%s", channelCode));
        currentUrlText.setText(String.format("NOW\uFF1A%s", Global.getBaseURL()));
        devLabel.setText("Dev");
        qatLabel.setText("QAT");
        onlineLabel.setText("Online");
        hotLabel.setText("Hot");
        yfbLabel.setText("YFB");
        dexLabel.setText("Dex");

        gaidText.setText(SpData.getGAID());
        androidIdText.setText(SpData.getAndroidID());

        // Only the first matching branch ticks a box, so if two Global URLs are equal the earlier
        // one wins. A base URL equal to none of them, such as a typed custom host, leaves every
        // box unchecked.
        if (TextUtils.equals(Global.getBaseURL(), Global.getTestBaseURL())) {
            testUrlCheck.setChecked(true);
        } else if (TextUtils.equals(Global.getBaseURL(), Global.getDevUrl())) {
            devUrlCheck.setChecked(true);
        } else if (TextUtils.equals(Global.getBaseURL(), Global.apiUrl)) {
            testUrlCheck2.setChecked(true);
        } else if (TextUtils.equals(Global.getBaseURL(), Global.getTestBaseURL2())) {
            testUrlCheck3.setChecked(true);
        } else if (TextUtils.equals(Global.getBaseURL(), Global.getYfbUrl())) {
            yfbUrlCheck.setChecked(true);
        } else if (TextUtils.equals(Global.getBaseURL(), Global.getTestBaseURL3())) {
            testUrlCheck4.setChecked(true);
        }
    }

    @Override
    public void initData() {
        userInfoText = (TextView) findViewById(R.id.title);
        devLabel = (TextView) findViewById(R.id.tv_tip1);
        qatLabel = (TextView) findViewById(R.id.tv_tip2);
        onlineLabel = (TextView) findViewById(R.id.tv_tip3);
        hotLabel = (TextView) findViewById(R.id.tv_tip4);
        yfbLabel = (TextView) findViewById(R.id.tv_tip5);
        dexLabel = (TextView) findViewById(R.id.tv_tip6);


        channelCodeText = (TextView) findViewById(R.id.tv_channel_code);
        currentUrlText = (TextView) findViewById(R.id.tv_url_now);
        gaidText = (TextView) findViewById(R.id.gaid);
        androidIdText = (TextView) findViewById(R.id.androidId);

        devUrlCheck = (CheckBox) findViewById(R.id.tips1);
        testUrlCheck = (CheckBox) findViewById(R.id.tips2);
        testUrlCheck2 = (CheckBox) findViewById(R.id.tips3);
        testUrlCheck3 = (CheckBox) findViewById(R.id.tips4);
        yfbUrlCheck = (CheckBox) findViewById(R.id.tips5);
        testUrlCheck4 = (CheckBox) findViewById(R.id.tips6);

        // This add order defines the option numbers: devUrlCheck sits at index 0 (option 1)
        // through testUrlCheck4 at index 5 (option 6).
        checkBoxList.add(devUrlCheck);
        checkBoxList.add(testUrlCheck);
        checkBoxList.add(testUrlCheck2);
        checkBoxList.add(testUrlCheck3);
        checkBoxList.add(yfbUrlCheck);
        checkBoxList.add(testUrlCheck4);

        urlEditText = (EditText) findViewById(R.id.reg_edit);
        urlConfirmButton = (Button) findViewById(R.id.button_click);
        restartButton = (TextView) findViewById(R.id.tvBtn);
        copyGaidButton = (TextView) findViewById(R.id.gaidClipBtn);
        copyAdidButton = (TextView) findViewById(R.id.adidClipBtn);
    }

    @Override
    public void initListener() {
        // Option numbers are 1-based; selectUrlOption subtracts one to find the matching box in
        // checkBoxList. Each handler calls the click tracker after its own work.
        devUrlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectUrlOption(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        testUrlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectUrlOption(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        testUrlCheck2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectUrlOption(3);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        testUrlCheck3.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectUrlOption(4);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        yfbUrlCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectUrlOption(5);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        testUrlCheck4.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                selectUrlOption(6);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        urlConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String temp = urlEditText.getText().toString();
                // Input shorter than 6 characters is rejected with a toast and nothing is stored.
                // For example, "a.b" stops here, while "myhost:80" (9 characters) continues.
                if (temp.length() < 6) {
                    ToastAlone.showShort("hi\uFF01Stop");
                    // The click is still tracked before the early return, so rejected presses are
                    // recorded too.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                selectedUrl = "http://" + temp + "/";
                clearDataAndRestart();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Uses whatever selectedUrl currently holds. Picking a checkbox and then pressing
                // this saves that URL; with no pick it only clears data and sets the dev mode
                // flag.
                clearDataAndRestart();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        copyGaidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Copies the stored GAID to the clipboard and also writes it to the debug log
                // under the tag DevMode.
                ClipboardUtils.copyText(context, SpData.getGAID());
                Log.d("DevMode", "googleId : " + SpData.getGAID());
                ToastAlone.showShort("Copy Success");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        copyAdidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ClipboardUtils.copyText(context, SpData.getAndroidID());
                Log.d("DevMode", "androidId : " + SpData.getAndroidID());
                ToastAlone.showShort("Copy Success");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void fitWindowToScreen() {
        // Pins the dialog to the bottom at 90% of the display width. For example, a 1080-pixel
        // display gives (int) 972.0 = 972.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void clearDataAndRestart() {
        // Deletes all books, chapters, bookmarks and search history, then clears SpData. The test
        // URL and dev mode flag are written only after SpData.clear(), so that call cannot erase
        // them.
        DBUtils.getBookInstance().deleteAllBook();
        DBUtils.getChapterInstance().deleteAllChapter();
        DBUtils.getBookMarkInstance().deleteAllMark();
        DBUtils.getSearchInstance().clearHistory();
        SpData.clear();
        if (!TextUtils.isEmpty(selectedUrl)) {
            SpData.setTestUrl(selectedUrl);
        }
        SpData.setDevModStatus(true);
        this.dismiss();

        // remove the app from recents
        ActivityManager am = (ActivityManager) Global.getApplication().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Finishes and removes every task of this app before System.exit(0) ends the process. The
        // TargetApi annotation marks getAppTasks as a Lollipop-level call.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            task.finishAndRemoveTask();
        }
        System.exit(0);
    }

    public final void selectUrlOption(int testUrlIndex) {

        // Checks only the box at index testUrlIndex - 1 and unchecks the rest, giving radio-button
        // behaviour; for example, 3 ticks testUrlCheck2. An index outside 1 to 6 unchecks every
        // box and leaves selectedUrl unchanged.
        for (int i = 0; i < checkBoxList.size(); i++) {
            checkBoxList.get(i).setChecked(testUrlIndex - 1 == i);
        }

        if (testUrlIndex == 1) {
            selectedUrl = Global.getDevUrl();
        } else if (testUrlIndex == 2) {
            selectedUrl = Global.getTestBaseURL();
        } else if (testUrlIndex == 3) {
            selectedUrl = Global.apiUrl;
        } else if (testUrlIndex == 4) {
            selectedUrl = Global.getTestBaseURL2();
        } else if (testUrlIndex == 5) {
            selectedUrl = Global.getYfbUrl();
        } else if (testUrlIndex == 6) {
            selectedUrl = Global.getTestBaseURL3();
        }
    }
}
