/*
 * One row of the reading-history shelf. It inflates the row layout, shows a record's title,
 * episode progress, relative time and cover, and has a checkbox for multi-select. setSelected is
 * redirected to the checkbox's checked state, which bindRecord uses to restore the record's
 * shelfIsChecked flag. Whether the checkbox is visible is separate from whether it is checked, and
 * is set by bindRecord's isChecked argument.
 */
package com.cynonor.shorts.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewListShelfViewGsBinding;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSReadRecordsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSHistoryShelfListView extends ConstraintLayout {

    public ViewListShelfViewGsBinding binding;
    /**
     * 2 dp and 3 dp in pixels, computed with the application context when each row is created.
     */
    public int smallPadding = DimensionPixelUtil.dip2px(Global.getApplication(),2);
    public int largePadding = DimensionPixelUtil.dip2px(Global.getApplication(),3);

    public int position;


    public GSHistoryShelfListView(Context context) {
        // Every constructor chains to the three-argument one, so init runs exactly once.
        this(context, null);
    }

    public GSHistoryShelfListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSHistoryShelfListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_list_shelf_view_gs, this, true);
        // A hover pointer entering the row sets the app's item background when AppConst returns a
        // positive id; leaving the row sets it back to transparent.
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        if (AppConst.getItemBgId(getContext()) > 0) {
                            Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                                    AppConst.getItemBgId(getContext()), null);
                            setBackground(drawable);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                    default:
                        break;
                }
                // Returns false, so the hover is not consumed and default hover handling still
                // runs.
                return false;
            }
        });
    }


    public void showCheckbox() {
        binding.checkbox.setVisibility(View.VISIBLE);
    }

    public void hideCheckbox() {
        binding.checkbox.setVisibility(View.GONE);
    }

    /**
     * Reports the checked state even while the checkbox is hidden.
     */
    public boolean isChecked() {
        return binding.checkbox.isChecked();
    }

    public boolean isCheckboxVisible() {
        return binding.checkbox.getVisibility() == View.VISIBLE;
    }

    public void bindRecord(GSReadRecordsModel.RecordsBean recordsBean, int position, boolean isChecked) {

        // A null record leaves the row showing whatever it was last bound to.
        if (recordsBean == null) {
            return;
        }

        this.position = position;

        binding.checkbox.setButtonDrawable(R.drawable.selector_checkbox);
        // Goes through the override below, so this checks or unchecks the checkbox. If a listener
        // was set through setOnCheckedChangeListener, it fires here whenever the value changes.
        this.setSelected(recordsBean.shelfIsChecked);
        TextViewUtils.setText(binding.tvTitle, recordsBean.bookName);

        StringBuilder builder = new StringBuilder();
        // The numbers are turned into strings first, so the two resource patterns get String
        // arguments; their results are joined with no separator.
        builder.append(String.format(getContext().getString(R.string.str_ep),
                "" + recordsBean.chapterIndex));
        builder.append(String.format(getContext().getString(R.string.str_ep2),
                "" + recordsBean.chapterCount));
        TextViewUtils.setText(binding.tvH2Title, builder.toString());


        // utime becomes relative-time text through DeviceUtils.
        binding.tvStatus.setText(DeviceUtils.getTimeBeforeAccurate(getContext(), recordsBean.utime));
        ImageLoaderUtils.with(getContext()).loadCover(recordsBean.cover, binding.bookCover);

        if (isChecked) {
            showCheckbox();
        } else {
            hideCheckbox();
        }
    }


    public interface CheckedListener {
        void onChecked(boolean isChecked);
    }

    /**
     * Replaces any earlier listener on the checkbox. A null checkedListener is allowed, and the
     * click tracking still runs.
     */
    public void setOnCheckedChangeListener(GSHistoryShelfListView.CheckedListener checkedListener) {
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedListener != null) {
                    checkedListener.onChecked(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

            }
        });
    }


    public void setOnItemClickListener(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }

    /**
     * super is not called, so the view's own selected state never changes; selection lives only in
     * the checkbox.
     */
    @Override
    public void setSelected(boolean selected) {
        binding.checkbox.setChecked(selected);
    }

}
