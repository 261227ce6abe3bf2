/*
 * Opens chapter 1001 of book b1 with PlayerLoad.openPlayer from the main screen, waits for the
 * player's subtitle line, and taps it to open the ReadFragment transcript. The pair of highlighted
 * helpers finds the marked text by walking the transcript's view tree for the first TextView whose
 * text carries a BackgroundColorSpan, returning the spanned part. The test then waits for the
 * highlight to move through three lines in order as playback runs, allowing up to 14 s for each
 * move.
 */
package com.cynonor.goodfm.ui.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.bookload.PlayerLoad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** The transcript: opened from the player's subtitle line, it shows the chapter's text and highlights the line being played. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranscriptTest {

    @Test
    public void transcriptShowsTheTextAndFollowsPlayback() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(SplashActivity.class);
            BaseActivity main = (BaseActivity) driver.run(Duration.ofSeconds(6));
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            PlayerLoad.openPlayer(main, "b1", 1001, false);
            // Waits until the player is on top and its subtitle view is shown; the cast below
            // relies on the first of these.
            driver.runUntil(() -> driver.top() instanceof PlayerActivity
                    && driver.top().findViewById(R.id.playerSRTView).isShown(), Duration.ofSeconds(5));
            PlayerActivity player = (PlayerActivity) driver.top();
            View line = player.findViewById(R.id.playerSRTView);
            assertTrue("the player shows the subtitle line", line.isShown());

            driver.pause();
            AppDriver.tap(line);
            // The wait needs a highlight as well as the fragment, so the checks below run only
            // once a line is marked.
            driver.runUntil(() -> player.getReadFragment() != null && highlighted(player) != null, Duration.ofSeconds(4));
            ReadFragment read = player.getReadFragment();
            assertTrue("the transcript opens", read != null && read.isVisible());
            String texts = AppDriver.texts(read.getView()).toString();
            assertTrue(texts, texts.contains("The tide brought a bottle to the rocks"));
            assertEquals("The tide brought a", highlighted(player));
            AppDriver.screenshot(player, new File("target/transcript.png"));

            // the highlight moves on with the audio: the second line, then the next paragraph
            driver.runUntil(() -> "bottle to the rocks".equals(highlighted(player)), Duration.ofSeconds(14));
            assertEquals("bottle to the rocks", highlighted(player));
            driver.runUntil(() -> "below the light.".equals(highlighted(player)), Duration.ofSeconds(14));
            assertEquals("below the light.", highlighted(player));
        }
    }

    /** The text the transcript highlights, or null. */
    private static String highlighted(PlayerActivity player) {
        ReadFragment read = player.getReadFragment();
        // Null while the fragment is absent or has not yet created its view; otherwise the search
        // starts at rcContent.
        return read == null || read.getView() == null ? null : highlighted(read.getView().findViewById(R.id.rcContent));
    }

    /**
     * Depth-first search that returns the first highlighted text in child order, or null when none
     * is found.
     */
    private static String highlighted(View view) {
        // A view that is not shown is skipped with all its children, so hidden text is never
        // matched.
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
            if (spans.length > 0) {
                // Only the first span is read; for "The tide brought a bottle" with a span over
                // 0..18, the result is "The tide brought a".
                return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = highlighted(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
