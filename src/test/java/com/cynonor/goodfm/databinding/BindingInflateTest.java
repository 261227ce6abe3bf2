package com.cynonor.goodfm.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.db.entity.BookMark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts inflate through DataBindingUtil into the app's binding classes, and bound variables reach the views. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void bookMarkItemBindsItsModelToTheEpisodeName() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_list_item_book_mark, parent, false);
        assertTrue(binding instanceof ViewListItemBookMarkBindingImpl);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        BookMark mark = new BookMark();
        mark.setChapterName("Chapter 7: The Bridge");
        assertTrue(binding.setVariable(BR.model, mark));
        binding.executePendingBindings();
        ViewListItemBookMarkBinding item = (ViewListItemBookMarkBinding) binding;
        assertEquals("Chapter 7: The Bridge", item.tvBookEpisodeName.getText().toString());

        mark.setChapterName("Chapter 8");
        item.setModel(mark);
        binding.executePendingBindings();
        assertEquals("Chapter 8", item.tvBookEpisodeName.getText().toString());
    }
}
