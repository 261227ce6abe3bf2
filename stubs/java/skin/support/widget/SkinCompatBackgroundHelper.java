// Stand-in for skin-support's SkinCompatBackgroundHelper (skin.support:skin-support), which no registry serves here.
// Keeps the resource of a view's android:background and sets the current skin's version of it again on
// applySkin().
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatBackgroundHelper {
    private static final int[] BACKGROUND_ATTRS = {android.R.attr.background};
    private final View mView;
    private int mBackgroundResId;

    public SkinCompatBackgroundHelper(View view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, BACKGROUND_ATTRS, defStyleAttr, 0);
        try {
            mBackgroundResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    public void applySkin() {
        if (mBackgroundResId == 0) {
            return;
        }
        int target = SkinCompatResources.getInstance().getTargetResId(mView.getContext(), mBackgroundResId);
        // A new background may bring its own padding; the view keeps the padding it had.
        int left = mView.getPaddingLeft();
        int top = mView.getPaddingTop();
        int right = mView.getPaddingRight();
        int bottom = mView.getPaddingBottom();
        mView.setBackgroundResource(target != 0 ? target : mBackgroundResId);
        mView.setPadding(left, top, right, bottom);
    }
}
