/*
 * Shows a one-step guide overlay over the player screen that points at a target rectangle. Each
 * show call clears the bound container relAll, then stacks four children in order: a dimmed
 * background with a highlight, a badge image centred on the rectangle, an arrow image under the
 * badge, and an inflated text panel placed below the badge. Tapping the text panel removes those
 * children and calls the listener's cancel. The left and right variants differ only in background
 * style, the arrow's side and drawable, and the guide string.
 */
package com.cynonor.goodfm.view.player;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.PlayDetailGuideViewBinding;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.TextViewUtils;

public class PlayDetailGuideView extends RelativeLayout {

    public Context context;

    /**
     * Set by each show call; the click handlers call the listener passed to that call, not this
     * field.
     */
    public GuideListener listener;

    public interface GuideListener {
        void cancel();
    }

    public int guideStyle = 1;

    public PlayDetailGuideViewBinding binding;

    public PlayDetailGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public PlayDetailGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public PlayDetailGuideView(Context context) {
        super(context);
        initBinding(context);
    }


    /**
     * Builds the guide whose arrow sits to the right of the badge's left edge. It uses background
     * style 1 and the play guide text. The rect is used directly as margins inside relAll, so it
     * must be in that container's coordinates.
     */
    public void showLeftGuide(Rect rect, GuideListener listener){

        this.listener = listener;

        // Clearing first keeps repeated show calls from stacking a second overlay on top of the
        // first.
        binding.relAll.removeAllViews();


        // Added first so it is drawn underneath the badge, arrow and text.
        PlayDetailGuideViewBackground playDetailGuideViewBackground = new PlayDetailGuideViewBackground(context,rect,1);
        binding.relAll.addView(playDetailGuideViewBackground);

        ImageView imageView = new ImageView(context);
        // The generated ID lets the text panel's BELOW rules refer to the badge.
        imageView.setId(View.generateViewId()); // 设置 ID
        binding.relAll.addView(imageView);
        // addView has already given the child default params from relAll, and this cast works only
        // if relAll is a RelativeLayout.
        RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        rLayoutParams.width = DimensionPixelUtil.dip2px(context,83);
        rLayoutParams.height = DimensionPixelUtil.dip2px(context,42);
        // Centres the badge on the target: at density 2 with rect centre (300, 500), the badge is
        // 166x84 px, so topMargin = 500 - 42 = 458 and leftMargin = 300 - 83 = 217.
        rLayoutParams.topMargin = rect.centerY() - rLayoutParams.height/2;
        rLayoutParams.leftMargin = rect.centerX() - rLayoutParams.width/2;
        imageView.setLayoutParams(rLayoutParams);
        imageView.setBackgroundResource(R.drawable.read_guide_bk);

        ImageView imageView2 = new ImageView(context);
        binding.relAll.addView(imageView2);
        RelativeLayout.LayoutParams rLayoutParams2 = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
        rLayoutParams2.width = DimensionPixelUtil.dip2px(context,54);
        rLayoutParams2.height = DimensionPixelUtil.dip2px(context,67);
        // Starts the arrow at the badge's bottom edge, which is the rect centre plus half of the
        // badge's 42dp height.
        rLayoutParams2.topMargin = rect.centerY() + DimensionPixelUtil.dip2px(context,42)/2;
        // This is the badge's left edge shifted 31dp right, so at density 2 with centreX 300 it
        // gives 300 + 62 - 83 = 279.
        rLayoutParams2.leftMargin = rect.centerX() + DimensionPixelUtil.dip2px(context,31) - DimensionPixelUtil.dip2px(context,83)/2;
        imageView2.setBackgroundResource(R.drawable.play_guide_jt_left);

        // Inflated without a parent, so the XML root's layout params are dropped and relAll
        // supplies default ones in addView.
        View editLayout = LayoutInflater.from(context).inflate(R.layout.play_guide_text_layout, null);

        LinearLayout rel_text = editLayout.findViewById(R.id.rel_text);
        TextView tv_text = editLayout.findViewById(R.id.tv_text);

        TextView tv_t_know = editLayout.findViewById(R.id.tv_t_know);
        TextViewUtils.setPopSemiBoldStyle(tv_text);
        TextViewUtils.setPopMediumStyle(tv_t_know);
        tv_text.setText(context.getResources().getString(R.string.str_play_guide_play_text));

        binding.relAll.addView(editLayout);
        RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
        // Puts the whole panel below the badge; this needs the badge's ID to be set before the
        // rule is added.
        editParams.addRule(RelativeLayout.BELOW, imageView.getId());
        editLayout.setLayoutParams(editParams);

        // This cast requires rel_text's parent in play_guide_text_layout to be a RelativeLayout.
        // The extra 52dp margin places the text below the arrow, not directly under the badge.
        RelativeLayout.LayoutParams rLayoutParams3 = (RelativeLayout.LayoutParams) rel_text.getLayoutParams();
        rLayoutParams3.addRule(RelativeLayout.BELOW, imageView.getId());
        rLayoutParams3.topMargin = DimensionPixelUtil.dip2px(context,52);

        rel_text.setLayoutParams(rLayoutParams3);
        rel_text.setVisibility(VISIBLE);
        // Dismissing removes only relAll's children; this view stays in the hierarchy, and a later
        // show call rebuilds the overlay.
        rel_text.setOnClickListener(v -> {
            binding.relAll.removeAllViews();
            if(listener != null){
                listener.cancel();
            }
        });



    }

    /**
     * Mirror of showLeftGuide that uses background style 2, the right-hand arrow drawable and the
     * read guide text. Only the arrow's horizontal offset changes sign.
     */
    public void showRightGuide(Rect rect, GuideListener listener){

        this.listener = listener;

        binding.relAll.removeAllViews();


        PlayDetailGuideViewBackground playDetailGuideViewBackground = new PlayDetailGuideViewBackground(context,rect,2);
        binding.relAll.addView(playDetailGuideViewBackground);

        ImageView imageView = new ImageView(context);
        imageView.setId(View.generateViewId()); // 设置 ID
        binding.relAll.addView(imageView);
        RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        rLayoutParams.width = DimensionPixelUtil.dip2px(context,83);
        rLayoutParams.height = DimensionPixelUtil.dip2px(context,42);
        rLayoutParams.topMargin = rect.centerY() - rLayoutParams.height/2;
        rLayoutParams.leftMargin = rect.centerX() - rLayoutParams.width/2;
        imageView.setLayoutParams(rLayoutParams);
        imageView.setBackgroundResource(R.drawable.read_guide_bk);

        ImageView imageView2 = new ImageView(context);
        binding.relAll.addView(imageView2);
        RelativeLayout.LayoutParams rLayoutParams2 = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
        rLayoutParams2.width = DimensionPixelUtil.dip2px(context,54);
        rLayoutParams2.height = DimensionPixelUtil.dip2px(context,67);
        rLayoutParams2.topMargin = rect.centerY() + DimensionPixelUtil.dip2px(context,42)/2;
        // Shifts the arrow 31dp left of the badge's left edge: at density 2 with centreX 300 this
        // gives 300 - 62 - 83 = 155.
        rLayoutParams2.leftMargin = rect.centerX() - DimensionPixelUtil.dip2px(context,31) - DimensionPixelUtil.dip2px(context,83)/2;
        imageView2.setBackgroundResource(R.drawable.play_guide_jt_right);

        View editLayout = LayoutInflater.from(context).inflate(R.layout.play_guide_text_layout, null);

        LinearLayout rel_text = editLayout.findViewById(R.id.rel_text);
        TextView tv_text = editLayout.findViewById(R.id.tv_text);

        TextView tv_t_know = editLayout.findViewById(R.id.tv_t_know);
        TextViewUtils.setPopSemiBoldStyle(tv_text);
        TextViewUtils.setPopMediumStyle(tv_t_know);
        tv_text.setText(context.getResources().getString(R.string.str_play_guide_read_text));

        binding.relAll.addView(editLayout);
        RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
        editParams.addRule(RelativeLayout.BELOW, imageView.getId());
        editLayout.setLayoutParams(editParams);

        RelativeLayout.LayoutParams rLayoutParams3 = (RelativeLayout.LayoutParams) rel_text.getLayoutParams();
        rLayoutParams3.addRule(RelativeLayout.BELOW, imageView.getId());
        rLayoutParams3.topMargin = DimensionPixelUtil.dip2px(context,52);

        rel_text.setLayoutParams(rLayoutParams3);
        rel_text.setVisibility(VISIBLE);
        rel_text.setOnClickListener(v -> {
            binding.relAll.removeAllViews();
            if(listener != null){
                listener.cancel();
            }
        });



    }



    /**
     * Every constructor calls this. It stores the context that the show methods use to build their
     * children, and it attaches the inflated layout to this view so that binding.relAll exists
     * before any show call.
     */
    public final void initBinding(Context context) {
        this.context = context;
        guideStyle = 1;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.play_detail_guide_view, this, true);
    }


}
