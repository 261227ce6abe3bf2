/*
 * Shows a list dialog for choosing the app theme: white, dark, default and, from Android Q on,
 * follow-system. initData builds the option beans and checks the one that matches the stored
 * preference. initView wires the adapter and picks the background and close button by gravity, and
 * initListener hooks up the swipe-back and close actions. A tap either reports the choice to the
 * listener and closes the dialog, or, after setBottomText, only moves the check mark until the
 * bottom button reports mSelectPosition. mList and mSelectPosition are the state shared by the tap
 * handler, the bottom button and the adapter.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.OnItemClickListener;
import com.cynonor.goodfm.adapter.player.SkinSelectAdapter;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.model.CommonSimpleSelectBean;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.swipe.SwipeBackLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;
import skin.support.utils.SkinPreference;

public class DialogSkinSelect extends BaseDialog {

    private SwipeBackLayout mSbl;

    private ConstraintLayout mClDialog;


    private TextView mTitle;
    private ImageView close;
    private ImageView ivClose;
    private RecyclerView mRcSelect;
    private TextView tvBottom;
    private DialogCommonSelectListener mListener;
    private SkinSelectAdapter mAdapter;
    /**
     * Gravity.CENTER, BOTTOM or TOP select the layout variant. On non-phone devices the
     * constructor forces CENTER whatever the caller passed.
     */
    private int mGravity;
    private boolean isTopToBottom;
    private Context mContext;
    /**
     * Option rows in fixed order: index 0 white, 1 dark, 2 default, 3 follow-system. Index 3
     * exists only on Android Q and later.
     */
    private List<CommonSimpleSelectBean> mList = new ArrayList<>();

    //选择了之后是够消失
    private boolean isAutoDismiss = true;
    /**
     * Index of the checked row in mList, or -1 when no row is checked.
     */
    private int mSelectPosition = -1;

    public DialogSkinSelect(@NonNull Context context, String title, int gravity, DialogCommonSelectListener listener) {
        super(context, title);
        mListener = listener;
        mGravity = gravity;
        mContext = context;
        // Tablets always get the centred, half-width variant, so a BOTTOM or TOP request is
        // overridden here.
        if (!DeviceUtils.isPhone(context)) {
            mGravity = Gravity.CENTER;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_skin);
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(mGravity);
            window.getDecorView().setPadding(0, 0, 0, 0);
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The centred dialog takes half the display width and the other gravities take all of
            // it; for example, a 1080 px wide display gives 540 px for CENTER.
            if (mGravity == Gravity.CENTER) {
                attributes.width = d.getWidth() / 2;
            } else {
                attributes.width = d.getWidth();
            }
            window.setAttributes(attributes);
            // Immersive mode is applied only on phones.
            if (getContext() != null&& DeviceUtils.isPhone(getContext()) ) {
                applyImmersiveMode(window.getDecorView());
            }
        }
    }

    @Override
    public void initView() {
        mSbl = findViewById(R.id.sbl);
        mClDialog = findViewById(R.id.cl_dialog);
        mTitle = findViewById(R.id.title);
        close = findViewById(R.id.close);
        ivClose = findViewById(R.id.ivClose);
        mRcSelect = findViewById(R.id.rc_select);
        tvBottom = findViewById(R.id.tvBottom);

        // Only CENTER, BOTTOM and TOP are handled; any other gravity keeps the layout's own
        // background and close-button visibility.
        switch (mGravity) {
            case Gravity.CENTER:
                close.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
                // getTargetResId returning 0 is treated as no skin-specific drawable, so the
                // default drawable is used instead.
                int skinBg = SkinCompatResources.getInstance().getTargetResId(mContext, R.drawable.shape_dialog_bg_skin_center);
                mClDialog.setBackgroundResource(skinBg != 0 ? skinBg : R.drawable.shape_dialog_bg_skin_center);
                break;
            case Gravity.BOTTOM:

                int skinBg1 = SkinCompatResources.getInstance().getTargetResId(mContext, R.drawable.shape_dialog_bg_skin);
                mClDialog.setBackgroundResource(skinBg1 != 0 ? skinBg1 : R.drawable.shape_dialog_bg_skin);
                break;
            case Gravity.TOP:
                int skinBg2 = SkinCompatResources.getInstance().getTargetResId(mContext, R.drawable.shape_dialog_bottom_radius);
                mClDialog.setBackgroundResource(skinBg2 != 0 ? skinBg2 : R.drawable.shape_dialog_bottom_radius);
                // INVISIBLE rather than GONE keeps the close button's space in the layout while
                // hiding it.
                close.setVisibility(View.INVISIBLE);
                //无灰色蒙层
                getWindow().setDimAmount(0f);
                break;
        }

        mRcSelect.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SkinSelectAdapter();
        mAdapter.context = mContext;
        mAdapter.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // Ignores positions past the end of mList, such as a tap that arrives while the
                // list is being rebuilt.
                if (position > mList.size() - 1) {
                    return;
                }
                // Reports and closes only when auto-dismiss is on and a listener exists. Otherwise
                // the tap just moves the check: with row 2 checked, tapping row 0 unchecks 2,
                // checks 0 and sets mSelectPosition to 0.
                if (isAutoDismiss && mListener != null) {
                    mListener.onItemSelected(position, object);
                    dismiss();
                } else {
                    if (mSelectPosition != -1) {
                        mList.get(mSelectPosition).setChecked(false);
                    }
                    mSelectPosition = position;
                    mList.get(mSelectPosition).setChecked(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        mRcSelect.setAdapter(mAdapter);

        // If mList has not been filled yet this yields -1; initData later sets mSelectPosition
        // directly.
        mSelectPosition = getSelectPosition(mList);
        mAdapter.items = mList;

        setDialogViewStyle();

    }

    /**
     * Linear scan returning the first checked row, or -1 for an empty list or one with nothing
     * checked.
     */
    private int getSelectPosition(List<CommonSimpleSelectBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void initData() {
        CommonSimpleSelectBean bean1 = new CommonSimpleSelectBean(0,
                mContext.getResources().getString(R.string.str_setting_white_theme));

        CommonSimpleSelectBean bean2 = new CommonSimpleSelectBean(0,
                mContext.getResources().getString(R.string.str_setting_dark_theme));

        CommonSimpleSelectBean bean3 = new CommonSimpleSelectBean(0,
                mContext.getResources().getString(R.string.str_setting_default_theme));
        CommonSimpleSelectBean bean4 = new CommonSimpleSelectBean(0,
                mContext.getResources().getString(R.string.str_setting_follow_system_theme));
        // Follow-system wins only on Q and later, where its row is actually added. Otherwise the
        // skin name picks the row, and any name other than white or dark falls through to default.
        if (SpData.skinFollowSystem() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mSelectPosition = 3;
            bean4.setChecked(true);
        } else if (TextUtils.equals(SkinPreference.getInstance().getSkinName(), "white")) {
            mSelectPosition = 0;
            bean1.setChecked(true);
        } else if (TextUtils.equals(SkinPreference.getInstance().getSkinName(), "dark")) {
            mSelectPosition = 1;
            bean2.setChecked(true);
        } else {
            mSelectPosition = 2;
            bean3.setChecked(true);
        }

        mList.add(bean1);
        mList.add(bean2);
        mList.add(bean3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mList.add(bean4);
        }
        mAdapter.items = mList;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        mSbl.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onViewPositionChanged(View mView, float swipeBackFraction, float swipeBackFactor) {

            }

            @Override
            public void onViewSwipeFinished(View mView, boolean isEnd) {
                // isEnd true means the swipe ran to completion, which closes the dialog like the
                // close button does.
                if (isEnd) {
                    dismiss();
                }
            }
        });

        // Only BOTTOM wires the top close icon and only CENTER wires ivClose; TOP gets no close
        // button and relies on swipe-back.
        if (mGravity == Gravity.BOTTOM) {
            close.setOnClickListener(view -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else if (mGravity == Gravity.CENTER) {
            ivClose.setOnClickListener(view -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

    }

    /**
     * The swipe direction is applied only when mSbl already exists, that is after initView;
     * earlier calls just store the flag.
     */
    public void setTopToBottom(boolean topToBottom) {
        isTopToBottom = topToBottom;
        if (mSbl != null) {
            isTopToBottom = topToBottom;
            if (isTopToBottom) {
                mSbl.setDirectionMode(SwipeBackLayout.FROM_TOP);
            } else {
                mSbl.setDirectionMode(SwipeBackLayout.FROM_BOTTOM);
            }
        }
    }


    /**
     * type is a string resource id. This overload also makes the title visible; the String
     * overload below does not.
     */
    public void setDialogTitle(int type) {
        mTitle.setText(mContext.getResources().getText(type));
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * left and right are applied as raw pixels, while top and bottom are converted from dp. For
     * example, Rect(16, 8, 16, 8) gives 16 px sides and dip2px(8) vertically.
     */
    public void setDialogTitleMarin(Rect rect) {
        mTitle.setPadding(rect.left, DimensionPixelUtil.dip2px(getContext(), rect.top),
                rect.right, DimensionPixelUtil.dip2px(getContext(), rect.bottom));
    }

    public void setDialogTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Turns off auto-dismiss, so taps only move the check. The bottom button then reports the row
     * at mSelectPosition together with its bean.
     */
    public void setBottomText(String text) {
        isAutoDismiss = false;
        TextViewUtils.setTextWithPopSemiBold(tvBottom,text);
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemSelected(mSelectPosition, mList.get(mSelectPosition));
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Bottom padding is 20 dp on phones and 50 dp on other devices.
     */
    public void setDialogViewStyle(){
        if(mContext!=null){
            if(DeviceUtils.isPhone(mContext)){
                findViewById(R.id.cl_dialog).setPadding(0,0,0, DimensionPixelUtil.dip2px(Global.getApplication(),20));
            }else{
                findViewById(R.id.cl_dialog).setPadding(0,0,0,DimensionPixelUtil.dip2px(Global.getApplication(),50));
            }
        }
    }

}
