package com.cynonor.shorts.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.shorts.store.GSStoreNativeFragment;
import com.cynonor.shorts.store.ShortsHomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The short-drama player, opened from the store tab as a user's tap opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GSVideoPlayerActivityTest {

    /** Taps the drama in the store tab and runs until the player shows it. */
    private static Activity openFromStore(AppDriver driver, String title) {
        MainActivity main = ShortsHomeTestSupport.startApp(driver);
        GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
        // its card in the Trending row
        android.view.View trending = (android.view.View) AppDriver.viewWithText(store.getView(), "Trending Dramas").getParent();
        assertTrue(ShortsHomeTestSupport.tapText(trending, title));
        ShortsHomeTestSupport.until(driver, () -> driver.top() instanceof GSVideoPlayerActivity
                && AppDriver.texts(driver.top()).contains(title), Duration.ofSeconds(10));
        return driver.top();
    }

    @Test
    public void tappingADramaPlaysItsFirstEpisode() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "The Return of the Heir");
            List<String> texts = AppDriver.texts(player);
            System.out.println("player: " + texts);
            assertTrue(String.valueOf(player), player instanceof GSVideoPlayerActivity);
            assertTrue(texts.toString(), texts.contains("The Return of the Heir"));
        }
    }

    @Test
    public void thePaidEpisodeAfterAFreeOneIsBoughtWithCoinsByAutoPay() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            int before = driver.server.getCoins() + driver.server.getBonus();
            Activity player = openFromStore(driver, "The Return of the Heir");
            ShortsHomeTestSupport.until(driver, () -> driver.server.isUnlocked("s2", 6002), Duration.ofSeconds(15));
            assertTrue(driver.server.isUnlocked("s2", 6002));
            // 12 for it; the end-of-series auto-jump may buy on in the next drama
            int spent = before - driver.server.getCoins() - driver.server.getBonus();
            assertTrue("spent " + spent, spent >= 12);
            // the bought episode is the last: near its end the card offers the next drama
            android.view.View card = player.findViewById(com.cynonor.goodfm.R.id.endPlayWidget);
            ShortsHomeTestSupport.until(driver, card::isShown, Duration.ofSeconds(15));
            driver.run(Duration.ofMillis(600));
            AppDriver.screenshot(player, new java.io.File("target/end-play.png"));
            assertTrue(card.isShown());
            // its close button takes it away
            AppDriver.tap(card.findViewById(com.cynonor.goodfm.R.id.iv_close));
            driver.run(Duration.ofMillis(200));
            assertTrue(!card.isShown());
        }
    }

    /** An end recommendation for the episode on screen that names no drama to go on with: the card shows, no crash. */
    @Test
    public void anEndRecommendationWithNoDramasStillShowsTheCard() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "The Return of the Heir");
            ShortsHomeTestSupport.until(driver, () -> currentPage(player) != null, Duration.ofSeconds(5));
            com.cynonor.goodfm.db.entity.Book book = new com.cynonor.goodfm.db.entity.Book();
            book.lastChapterId = currentPage(player).getMChapter().id.intValue();
            com.cynonor.shorts.model.GSBookEndRecommendModel model = new com.cynonor.shorts.model.GSBookEndRecommendModel();
            model.setBook(book);
            model.setRecommendPlayTime(5);
            model.setRecommendBooks(new java.util.ArrayList<>());
            ((GSVideoPlayerActivity) player).showEndRecommend(model, false);
            driver.run(Duration.ofMillis(200));
            assertTrue(player.findViewById(com.cynonor.goodfm.R.id.endPlayWidget).isShown());
        }
    }

    /** A countdown from 0 s, as the end-of-drama dialog's when it comes back in its last second, ends once. */
    @Test
    public void aCountdownFromZeroEndsOnce() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            int[] ends = {0};
            kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
            com.cynonor.shorts.utils.GSCountDownTimerKt.countDownCoroutine(0, 1, scope, null, null, () -> {
                ends[0]++;
                return kotlin.Unit.INSTANCE;
            });
            driver.run(Duration.ofSeconds(3));
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
            assertEquals(1, ends[0]);
        }
    }

    /** On Android 12, a user who turned the app's notifications off in the system settings is not offered the follow guide. */
    @Test
    public void theFollowGuideIsNotOfferedOnAndroid12WithNotificationsOff() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // an episode watched for 30 s of a drama not on My List
            com.cynonor.goodfm.db.entity.Chapter chapter = new com.cynonor.goodfm.db.entity.Chapter();
            chapter.readTime = 30_000;
            org.robolectric.Shadows.shadowOf((android.app.NotificationManager) driver.app
                    .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
            int sdk = android.os.Build.VERSION.SDK_INT;
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 32);
            try {
                assertTrue(!com.cynonor.shorts.ui.dialog.GSFollowGuideDialog.Companion.shouldShow(chapter));
            } finally {
                org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
            }
        }
    }

    /** The controls hide while an episode plays; a user's tap on the video brings them back. */
    private static void showControls(AppDriver driver, GSVideoPlayerFragment page) {
        if (!page.getView().findViewById(com.cynonor.goodfm.R.id.videoController).isShown()) {
            AppDriver.tap(page.getView().findViewById(com.cynonor.goodfm.R.id.screenLayout));
            driver.run(Duration.ofMillis(500));
        }
    }

    /** The page the player shows now, the one on screen; null if the activity is no player. */
    /**
     * With too few coins the top-up panel comes first; closing it leaves the episode's unlock panel, whose ad button opens
     * the watch-ad dialog. Returns the page that shows it.
     */
    private static GSVideoPlayerFragment openWatchAdDialog(AppDriver driver, Activity player) {
        android.view.View recharge = player.findViewById(com.cynonor.goodfm.R.id.unlockRecharge);
        ShortsHomeTestSupport.until(driver, () -> recharge.getVisibility() == android.view.View.VISIBLE, Duration.ofSeconds(20));
        driver.pause();
        AppDriver.tap(recharge.findViewById(com.cynonor.goodfm.R.id.btn_close));
        android.view.View unlock = player.findViewById(com.cynonor.goodfm.R.id.unlockEpisode);
        android.view.View adButton = unlock.findViewById(com.cynonor.goodfm.R.id.adUnlockBtn);
        ShortsHomeTestSupport.until(driver, () -> unlock.getVisibility() == android.view.View.VISIBLE && adButton.isShown(),
                Duration.ofSeconds(20));
        driver.pause();
        AppDriver.tap(adButton);
        GSVideoPlayerFragment page = currentPage(player);
        ShortsHomeTestSupport.until(driver, () -> page.getAdDialog() != null && page.getAdDialog().isShowing(), Duration.ofSeconds(5));
        return page;
    }

    private static GSVideoPlayerFragment currentPage(Activity player) {
        if (!(player instanceof GSVideoPlayerActivity)) {
            return null;
        }
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) player).getSupportFragmentManager().getFragments()) {
            if (f instanceof GSVideoPlayerFragment && f.getView() != null && f.getView().isShown()
                    && f.getView().getGlobalVisibleRect(new android.graphics.Rect())) {
                return (GSVideoPlayerFragment) f;
            }
        }
        return null;
    }

    @Test
    public void followingTheDramaPutsItOnMyListAtTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "The Return of the Heir");
            ShortsHomeTestSupport.until(driver, () -> currentPage(player) != null, Duration.ofSeconds(5));
            // the episode on screen, once it shows its follow count (the follow acts only then)
            ShortsHomeTestSupport.until(driver, () -> ((android.widget.TextView) currentPage(player).getView()
                    .findViewById(com.cynonor.goodfm.R.id.tv_collected)).length() > 0, Duration.ofSeconds(10));
            GSVideoPlayerFragment page = currentPage(player);
            android.view.View follow = page.getView().findViewById(com.cynonor.goodfm.R.id.iv_collected);
            // the drama may be on My List already (the app adds one whose episodes were bought or watched): the first
            // tap then takes it off; else it puts it on. Then unfollow and follow again, each a tap on the icon, which
            // shows again once its animation has ended
            for (int tap = collected(page) ? 4 : 3; tap > 0; tap--) {
                ShortsHomeTestSupport.until(driver, () -> follow.getVisibility() == android.view.View.VISIBLE, Duration.ofSeconds(3));
                showControls(driver, page);
                boolean followed = collected(page);
                AppDriver.tap(follow);
                ShortsHomeTestSupport.until(driver, () -> driver.server.getShortsShelf().contains("s2") != followed, Duration.ofSeconds(5));
                assertEquals(driver.server.getShortsShelf().toString(), !followed, driver.server.getShortsShelf().contains("s2"));
            }
        }
    }

    /** Whether the page's follow control shows the drama followed. */
    private static boolean collected(GSVideoPlayerFragment page) {
        android.view.ViewParent controls = page.getView().findViewById(com.cynonor.goodfm.R.id.iv_collected).getParent();
        while (!(controls instanceof com.cynonor.shorts.widget.GSControllerWidget)) {
            controls = controls.getParent();
        }
        return ((com.cynonor.shorts.widget.GSControllerWidget) controls).getCollected();
    }

    @Test
    public void likingTheEpisodeIsKeptAtTheServer() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "The Return of the Heir");
            ShortsHomeTestSupport.until(driver, () -> currentPage(player) != null, Duration.ofSeconds(5));
            // the episode on screen, once it shows its like count (the like acts only then)
            ShortsHomeTestSupport.until(driver, () -> ((android.widget.TextView) currentPage(player).getView()
                    .findViewById(com.cynonor.goodfm.R.id.tv_like)).length() > 0, Duration.ofSeconds(10));
            showControls(driver, currentPage(player));
            GSVideoPlayerFragment page = currentPage(player);
            long chapterId = page.getMChapter().id;
            assertTrue(!driver.server.isLiked("s2", chapterId));
            AppDriver.tap(page.getView().findViewById(com.cynonor.goodfm.R.id.iv_like));
            ShortsHomeTestSupport.until(driver, () -> driver.server.isLiked("s2", chapterId), Duration.ofSeconds(5));
            assertTrue(driver.server.isLiked("s2", chapterId));
        }
    }

    @Test
    public void watchingAnEpisodeIsKeptInTheServersHistory() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            openFromStore(driver, "The Return of the Heir");
            // the first episode played through is reported with its watch time
            ShortsHomeTestSupport.until(driver, () -> driver.server.getHistory().contains("s2"), Duration.ofSeconds(15));
            assertTrue(driver.server.getHistory().toString(), driver.server.getHistory().contains("s2"));
        }
    }

    @Test
    public void tooFewCoinsForThePaidEpisodeLeadToTheTopUp() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.server.setBalance(5, 0);
            Activity player = openFromStore(driver, "The Return of the Heir");
            // with 5 coins for 12, the locked episode shows the player's own top-up panel with the server's tiers
            android.view.View recharge = player.findViewById(com.cynonor.goodfm.R.id.unlockRecharge);
            ShortsHomeTestSupport.until(driver, () -> recharge.getVisibility() == android.view.View.VISIBLE, Duration.ofSeconds(15));
            assertTrue(recharge.getVisibility() == android.view.View.VISIBLE);
            // and shows on the screen, over the player, with the server's first tier (100 coins for 0.99)
            ShortsHomeTestSupport.until(driver, () -> AppDriver.texts(recharge).contains("0.99"), Duration.ofSeconds(5));
            assertTrue(AppDriver.texts(recharge).toString(), AppDriver.texts(recharge).contains("0.99"));
            // the episode stays locked and the coins are kept
            assertTrue(!driver.server.isUnlocked("s2", 6002));
            assertTrue(String.valueOf(driver.server.getCoins()), driver.server.getCoins() == 5);
            AppDriver.screenshot(player, new java.io.File("target/unlock-panel.png"));
            // the panel's More opens the full top-up page over the player
            AppDriver.tap(recharge.findViewById(com.cynonor.goodfm.R.id.btn_more));
            ShortsHomeTestSupport.until(driver, () -> AppDriver.texts(player).contains("Pay"), Duration.ofSeconds(5));
            AppDriver.screenshot(player, new java.io.File("target/recharge-player.png"));
        }
    }

    @Test
    public void pickingAnEpisodeInTheEpisodePanelPlaysThatEpisode() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "Midnight Contract");
            ShortsHomeTestSupport.until(driver, () -> currentPage(player) != null, Duration.ofSeconds(5));
            assertTrue(String.valueOf(currentPage(player).getMChapter().id), currentPage(player).getMChapter().id == 5001);
            driver.pause();
            showControls(driver, currentPage(player));
            AppDriver.tap(currentPage(player).getView().findViewById(com.cynonor.goodfm.R.id.iv_episode));
            ShortsHomeTestSupport.until(driver, () -> episodeList(player) != null
                    && AppDriver.viewWithText(episodeList(player).getView(), "2") != null, Duration.ofSeconds(5));
            driver.pause();
            assertTrue(ShortsHomeTestSupport.tapText(episodeList(player).getView(), "2"));
            // a new player opens at episode 2, which plays; no unlock panel
            ShortsHomeTestSupport.until(driver, () -> driver.top() != player && currentPage(driver.top()) != null,
                    Duration.ofSeconds(10));
            Activity picked = driver.top();
            assertTrue(String.valueOf(picked), picked != player && picked instanceof GSVideoPlayerActivity);
            assertTrue(String.valueOf(currentPage(picked).getMChapter().id), currentPage(picked).getMChapter().id == 5002);
            assertTrue(picked.findViewById(com.cynonor.goodfm.R.id.unlockEpisode).getVisibility() != android.view.View.VISIBLE);
            showControls(driver, currentPage(picked));
            assertTrue(AppDriver.texts(picked).toString(), AppDriver.texts(picked).contains("2/4"));
        }
    }

    @Test
    public void theEpisodePanelNumbersTheEpisodesBeforeATrailerAtTheEnd() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "Midnight Contract");
            ShortsHomeTestSupport.until(driver, () -> currentPage(player) != null
                    && ((GSVideoPlayerActivity) player).viewModel.getChapterList().getValue() != null, Duration.ofSeconds(5));
            // the drama's last entry (index 3) is a trailer
            List<com.cynonor.goodfm.db.entity.Chapter> chapters = ((GSVideoPlayerActivity) player).viewModel.getChapterList().getValue();
            chapters.get(chapters.size() - 1).type = "3";
            driver.pause();
            showControls(driver, currentPage(player));
            AppDriver.tap(currentPage(player).getView().findViewById(com.cynonor.goodfm.R.id.iv_episode));
            ShortsHomeTestSupport.until(driver, () -> episodeList(player) != null
                    && AppDriver.texts(episodeList(player).getView()).contains("Trailer"), Duration.ofSeconds(5));
            List<String> texts = AppDriver.texts(episodeList(player).getView());
            // episode 1 plays (its number is hidden); episodes 2 and 3 keep their numbers
            assertTrue(texts.toString(), texts.contains("Trailer") && texts.contains("2") && texts.contains("3"));
        }
    }

    @Test
    public void aPaidEpisodeAfterTheMembershipRanOutShowsTheVipExpiredPrompt() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // the membership ended yesterday; no coins to buy the episode in advance
            driver.server.setMemberExpireTime(System.currentTimeMillis() - 24 * 3600_000L);
            driver.server.setBalance(0, 0);
            Activity player = openFromStore(driver, "The Return of the Heir");
            // episode 1 plays through; episode 2 (paid) asks the user to renew
            ShortsHomeTestSupport.until(driver, ((GSVideoPlayerActivity) player)::isVipDialogShowing, Duration.ofSeconds(20));
            assertTrue(((GSVideoPlayerActivity) player).isVipDialogShowing());
            assertTrue(!driver.server.isUnlocked("s2", 6002));
        }
    }

    @Test
    public void anAdUnlockWithNoAdToShowSaysItFailedAndKeepsTheEpisodeLocked() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // no coins; the locked episode offers to unlock it by watching one rewarded ad
            driver.server.setBalance(0, 0);
            driver.server.offerAdUnlock(1);
            Activity player = openFromStore(driver, "The Return of the Heir");
            GSVideoPlayerFragment page = openWatchAdDialog(driver, player);
            assertTrue(page.getAdDialog() != null && page.getAdDialog().isShowing());
            driver.pause();
            com.cynonor.goodfm.ui.player.PlayChapterTest.screenshot(page.getAdDialog().getWindow().getDecorView(), "watch-ad-dialog");
            AppDriver.tap(page.getAdDialog().findViewById(com.cynonor.goodfm.R.id.llWatch));
            // no ad fills: the app says the unlock failed, and the episode stays locked
            String failed = player.getString(com.cynonor.goodfm.R.string.str_unlocked_faild2);
            ShortsHomeTestSupport.until(driver, () -> failed.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                    Duration.ofSeconds(30));
            assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                    failed.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            assertTrue(!driver.server.isUnlocked("s2", 6002));
        }
    }

    @Test
    public void tappingWatchWithNoAdPlacementLeavesNoSpinnerRunning() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.server.setBalance(0, 0);
            driver.server.offerAdUnlock(1);
            Activity player = openFromStore(driver, "The Return of the Heir");
            GSWatchAdDialog dialog = openWatchAdDialog(driver, player).getAdDialog();
            // the episode's ad config came without an ad unit: bindInfo got an empty track location
            dialog.placement = "";
            driver.pause();
            AppDriver.tap(dialog.findViewById(com.cynonor.goodfm.R.id.llWatch));
            driver.run(Duration.ofSeconds(2));
            // no ad is requested, so no spinner may be left running on a button that ignores taps
            assertTrue(dialog.progressBar.getVisibility() != android.view.View.VISIBLE);
            assertTrue(dialog.watchLayout.isClickable());
        }
    }

    @Test
    public void leavingThePlayerOffersOtherDramasInTheExitDialog() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "The Return of the Heir");
            com.cynonor.shorts.helper.GSPBRecommendHelper helper = com.cynonor.shorts.helper.GSPBRecommendHelper.getInstance();
            // the episode's end info carries the exit settings, the exit route the dramas
            ShortsHomeTestSupport.until(driver, () -> helper.exitRecommendInfo != null && helper.recommendInfo != null,
                    Duration.ofSeconds(10));
            driver.pause();
            pressBack(driver, player);
            ShortsHomeTestSupport.until(driver, helper::isDialogShowing, Duration.ofSeconds(5));
            assertTrue(helper.isDialogShowing());
            // the player stays open under the dialog, which offers the other dramas, the first by its name
            assertTrue(!player.isFinishing());
            android.view.View sheet = helper.bottomDialog.binding.getRoot();
            ShortsHomeTestSupport.until(driver, () -> AppDriver.texts(sheet).contains("Midnight Contract"), Duration.ofSeconds(3));
            assertTrue(AppDriver.texts(sheet).toString(), AppDriver.texts(sheet).contains("Midnight Contract"));
            // its play button opens the offered drama
            driver.pause();
            AppDriver.tap(helper.bottomDialog.binding.viewClick);
            ShortsHomeTestSupport.until(driver, () -> driver.top() != player && driver.top() instanceof GSVideoPlayerActivity
                    && AppDriver.texts(driver.top()).contains("Midnight Contract"), Duration.ofSeconds(10));
            assertTrue(AppDriver.texts(driver.top()).toString(), AppDriver.texts(driver.top()).contains("Midnight Contract"));
        }
    }

    @Test
    public void theExitDialogFollowsQuickSwipesAndOpensTheDramaShown() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            Activity player = openFromStore(driver, "The Return of the Heir");
            com.cynonor.shorts.helper.GSPBRecommendHelper helper = com.cynonor.shorts.helper.GSPBRecommendHelper.getInstance();
            ShortsHomeTestSupport.until(driver, () -> helper.exitRecommendInfo != null && helper.recommendInfo != null,
                    Duration.ofSeconds(10));
            driver.pause();
            pressBack(driver, player);
            ShortsHomeTestSupport.until(driver, helper::isDialogShowing, Duration.ofSeconds(5));
            android.widget.TextView title = helper.bottomDialog.binding.bookName;
            ShortsHomeTestSupport.until(driver, () -> "Midnight Contract".contentEquals(title.getText()), Duration.ofSeconds(3));
            driver.pause();
            // the two offered dramas sit at 4 (Midnight Contract) and 5 (The Lost Recipe) of the looped carousel: the
            // user swipes to the next one and straight back
            helper.bottomDialog.binding.discreteScrollView.scrollToPosition(5);
            ShortsHomeTestSupport.until(driver, () -> "The Lost Recipe".contentEquals(title.getText()), Duration.ofSeconds(3));
            assertEquals("The Lost Recipe", title.getText().toString());
            helper.bottomDialog.binding.discreteScrollView.scrollToPosition(4);
            driver.run(Duration.ofMillis(600));
            assertEquals("Midnight Contract", title.getText().toString());
            // play opens the drama shown
            AppDriver.tap(helper.bottomDialog.binding.viewClick);
            ShortsHomeTestSupport.until(driver, () -> driver.top() != player && driver.top() instanceof GSVideoPlayerActivity
                    && AppDriver.texts(driver.top()).contains("Midnight Contract"), Duration.ofSeconds(10));
            assertTrue(AppDriver.texts(driver.top()).toString(), driver.top() != player
                    && AppDriver.texts(driver.top()).contains("Midnight Contract"));
        }
    }

    @Test
    public void leavingTheAppFromThePlayerPostsTheContinueWatchingNotification() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            MainActivity main = ShortsHomeTestSupport.startApp(driver);
            GSStoreNativeFragment store = ShortsHomeTestSupport.fragment(main, GSStoreNativeFragment.class);
            assertTrue(ShortsHomeTestSupport.tapText(store.getView(), "The Return of the Heir"));
            ShortsHomeTestSupport.until(driver, () -> currentPage(driver.top()) != null, Duration.ofSeconds(10));
            Activity player = driver.top();
            // the main screen is stopped behind the player, as the system stops a covered screen; then the user leaves
            // the app from the player
            driver.controllerOf(main).stop();
            driver.controllerOf(player).pause().stop();
            android.app.NotificationManager nm = (android.app.NotificationManager)
                    driver.app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            int id = com.cynonor.shorts.helper.PushHelper.NOTIFY_ID;
            ShortsHomeTestSupport.until(driver, () -> org.robolectric.Shadows.shadowOf(nm).getNotification(id) != null,
                    Duration.ofSeconds(10));
            android.app.Notification n = org.robolectric.Shadows.shadowOf(nm).getNotification(id);
            assertTrue(n != null);
            android.view.View shown = n.contentView.apply(driver.app, new android.widget.FrameLayout(driver.app));
            CharSequence title = ((android.widget.TextView) shown.findViewById(com.lib.player.R.id.tv_title)).getText();
            assertTrue(String.valueOf(title), "The Return of the Heir".contentEquals(title));
        }
    }

    @Test
    public void anEpisodeWhoseHostIsDownPlaysFromTheBackupCdn() throws Exception {
        javax.net.ssl.SSLSocketFactory jvmFactory = javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory();
        resetCdnSwitch();
        try (AppDriver driver = new AppDriver()) {
            // the episodes' media host is down (a closed loopback port); the bootstrap names the server's HTTPS
            // listener as the backup CDN, whose self-signed certificate this JVM is made to trust for this test
            int httpsPort = driver.server.startHttps();
            java.security.KeyStore trusted = java.security.KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("standin", driver.server.getHttpsCertificate());
            javax.net.ssl.TrustManagerFactory tmf =
                    javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
            tls.init(null, tmf.getTrustManagers(), null);
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            int down;
            try (java.net.ServerSocket s = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
                down = s.getLocalPort();
            }
            driver.server.setVideoHost("127.0.0.1:" + down);
            driver.server.setVideoCdnBackup(List.of("127.0.0.1:" + httpsPort));
            Activity player = openFromStore(driver, "The Return of the Heir");
            // the connection error switches to the backup host, from which the first episode plays
            String episode = "/media/video/s2/6001.mp4.wav";
            ShortsHomeTestSupport.until(driver, () -> driver.server.getHttpsPaths().contains(episode)
                    && isPlaying(currentPage(player)), Duration.ofSeconds(15));
            assertTrue(driver.server.getHttpsPaths().toString(), driver.server.getHttpsPaths().contains(episode));
            assertTrue(isPlaying(currentPage(player)));
        } finally {
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(jvmFactory);
            resetCdnSwitch();
        }
    }

    /** The CDN switch is process-wide static state: back to its first state, so other tests keep their hosts. */
    private static void resetCdnSwitch() {
        com.cynonor.shorts.manager.GSCdnManager.cdnStatus = 0;
        com.cynonor.shorts.manager.GSCdnManager.currentCdn = "";
        com.cynonor.shorts.manager.GSCdnManager.backUpCdnList = null;
        com.cynonor.shorts.manager.GSCdnManager.failedCdnList.clear();
    }

    /** Whether the page's player is playing. */
    private static boolean isPlaying(GSVideoPlayerFragment page) {
        if (page == null) {
            return false;
        }
        try {
            java.lang.reflect.Field f = GSVideoPlayerFragment.class.getDeclaredField("player");
            f.setAccessible(true);
            return ((androidx.media3.common.Player) f.get(page)).isPlaying();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The user's back on a screen that is not the task's root: its onBackPressed runs, and where that leaves it to the
     * framework, a device ends the screen with its finish(); Robolectric's shadow of Activity.onBackPressed marks the
     * screen finished without calling finish(), which would pass over the player's own finish().
     */
    private static void pressBack(AppDriver driver, Activity activity) {
        activity.onBackPressed();
        if (activity.isFinishing()) {
            org.robolectric.Shadows.shadowOf(activity).resetIsFinishing();
            activity.finish();
        }
        driver.run(Duration.ofMillis(500));
    }

    /** The shown page of the episode panel, when the panel is open. */
    private static GSEpisodeListFragment episodeList(Activity player) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) player).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.cynonor.shorts.ui.dialog.GSEpisodeListDialog) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof GSEpisodeListFragment && c.isResumed() && c.getView() != null) {
                        return (GSEpisodeListFragment) c;
                    }
                }
            }
        }
        return null;
    }
}
