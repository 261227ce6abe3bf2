/*
 * Drives a logged-in user from the Mine tab into the edit-profile page and checks what saving does
 * there. A two-letter name only brings the name-limit toast and leaves the server's nickname at
 * "Listener", while a longer name and an email reach the server and show on Mine. The two avatar
 * tests hand a picture back through the activity's result. One sends a content Uri served by the
 * nested Gallery provider; the other sends a file Uri while SDK_INT is lowered to P, so the
 * permission dialog runs first. Both then wait until Mine's avatar request points at the server's
 * avatar/ path, read through avatarShown.
 */
package com.cynonor.goodfm.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Edit profile from the Mine tab's avatar, logged in: a short name is refused, a good one reaches the server and the tab;
 * a picked picture becomes the avatar Mine shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileFragmentTest {

    /** Opens the edit-profile page from Mine's profile row, as a logged-in user does; returns its view. */
    private static View openEditProfile(AppDriver driver, Activity main) throws InterruptedException {
        // Mine must be showing first, because the profile row tvUserPfp is looked up on the
        // activity and tapped next.
        AppDriver.tap(main.findViewById(R.id.mine));
        driver.run(Duration.ofSeconds(2));
        // A real one-second pause on top of the driver's run, the same wait tapFor makes before
        // pushing a page, so the second tap is not taken as too quick.
        Thread.sleep(1000);
        AppDriver.tap(main.findViewById(R.id.tvUserPfp));
        // page returns null until the fragment is attached, so without this wait the getView call
        // below could throw a NullPointerException.
        driver.runUntil(() -> SettingFragmentTest.page(main, EditProfileFragment.class) != null, Duration.ofSeconds(3));
        return SettingFragmentTest.page(main, EditProfileFragment.class).getView();
    }

    @Test
    public void editNicknameAndEmail() throws Exception {
        // try-with-resources closes the driver even when an assertion fails part way.
        try (AppDriver driver = new AppDriver()) {
            Activity main = LoginActivityTest.registerAndLogIn(driver);
            View page = openEditProfile(driver, main);
            EditText name = page.findViewById(R.id.edit_name);
            EditText email = page.findViewById(R.id.email_address);
            // The field opens filled with the server's current nickname, which the later check
            // shows is "Listener".
            assertEquals(driver.server.getNickname(), name.getText().toString());
            AppDriver.screenshot(main, new java.io.File("target/edit-profile.png"));

            // "ab" is two characters, short enough to be refused: the toast must be the name-limit
            // string and the server's nickname must still be "Listener", so no update went out.
            name.setText("ab");
            driver.run(Duration.ofMillis(600));
            AppDriver.tap(page.findViewById(R.id.tv_save));
            driver.run(Duration.ofSeconds(1));
            assertEquals(main.getString(R.string.str_name_edit_limit), ShadowToast.getTextOfLatestToast());
            assertEquals("Listener", driver.server.getNickname());

            name.setText("Night Owl");
            email.setText("owl@example.org");
            driver.run(Duration.ofMillis(600));
            AppDriver.tap(page.findViewById(R.id.tv_save));
            // Polls up to three seconds for the server to hold the new name; the extra two seconds
            // after it give Mine time to redraw with "Night Owl" before its texts are read.
            driver.runUntil(() -> "Night Owl".equals(driver.server.getNickname()), Duration.ofSeconds(3));
            driver.run(Duration.ofSeconds(2));
            assertEquals("Night Owl", driver.server.getNickname());
            assertEquals("owl@example.org", driver.server.getEmail());
            assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("Night Owl"));
        }
    }

    /** A gallery app's picture: what the photo picker hands back is a content address of another app's provider. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates can read the file the test
         * writes; it must be set before the Uri is opened.
         */
        static File picture;

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every Uri opens the same picture read-only, so the "pictures/1" path the test hands
            // back is never parsed.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Answers image/png for any Uri, so a reader checking the type sees a picture.
            return "image/png";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Only openFile and getType give real answers; query, insert, delete and update return
            // null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void aPickedPictureBecomesTheAvatarOnMine() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            // A temporary 64 by 64 PNG painted red is written before anything asks for it.
            Gallery.picture = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
                Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                red.eraseColor(0xFFCC2222);
                red.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Registers Gallery under the authority "gallery.test", the same one the returned Uri
            // names, so the app's resolver reaches this provider.
            Robolectric.setupContentProvider(Gallery.class, "gallery.test");
            Activity main = LoginActivityTest.registerAndLogIn(driver);
            View page = openEditProfile(driver, main);
            AppDriver.tap(page.findViewById(R.id.update_photo));
            driver.run(Duration.ofMillis(600));
            // the photo picker hands back the picked picture
            shadowOf(main).receiveResult(new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*"), Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://gallery.test/pictures/1")));
            // One second lets the page take in the picked picture before save is tapped.
            driver.run(Duration.ofSeconds(1));
            AppDriver.tap(page.findViewById(R.id.tv_save));
            // The avatar counts as changed once Mine loads an address under the server's base URL
            // followed by "avatar/".
            String avatars = driver.server.getBaseUrl() + "avatar/";
            // String.valueOf turns a null result into "null", which never matches the prefix, so
            // the wait keeps going until an avatar request exists; ten seconds leaves room for the
            // upload and the reload.
            driver.runUntil(() -> String.valueOf(avatarShown(main)).startsWith(avatars), Duration.ofSeconds(10));
            // The actual address is the failure message, so a wrong avatar shows what was loaded
            // instead.
            assertTrue(String.valueOf(avatarShown(main)), String.valueOf(avatarShown(main)).startsWith(avatars));
        }
    }

    @Test
    public void aPictureTheGalleryGivesAsAFileBecomesTheAvatarBelowAndroid10() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            File picture = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Activity main = LoginActivityTest.registerAndLogIn(driver);
            View page = openEditProfile(driver, main);
            // Keeps the real SDK level so the finally block can put it back once the picker steps
            // are done.
            int sdk = Build.VERSION.SDK_INT;
            // P is below Android 10, which sends the app down its older gallery path: an
            // explanation dialog, a runtime permission request, then ACTION_PICK on the external
            // images Uri.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
            try {
                // the permission's explanation, then the system's request, which the user grants: the gallery opens
                AppDriver.tap(page.findViewById(R.id.update_photo));
                // The latest dialog is the explanation; its tvBtn button leads on to the system
                // request.
                AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvBtn));
                // Robolectric does not answer the request itself, so the test grants what was
                // asked and calls onRequestPermissionsResult with the same request code and a
                // granted result.
                ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
                shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
                main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_GRANTED});
                shadowOf(main).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            } finally {
                // Restored even if a tap or cast above throws, so later steps and tests see the
                // real level.
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            }
            driver.run(Duration.ofSeconds(1));
            AppDriver.tap(page.findViewById(R.id.tv_save));
            String avatars = driver.server.getBaseUrl() + "avatar/";
            driver.runUntil(() -> String.valueOf(avatarShown(main)).startsWith(avatars), Duration.ofSeconds(10));
            assertTrue(String.valueOf(avatarShown(main)), String.valueOf(avatarShown(main)).startsWith(avatars));
        }
    }

    /** The address of the picture Mine's avatar loads. */
    private static Object avatarShown(Activity main) {
        // Glide keeps its request on the target view under glide_custom_view_target_tag; its
        // "model" field holds what was asked to load, here the avatar address, and null means no
        // load has been started yet.
        Object request = main.findViewById(R.id.mine_avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request == null ? null : ReflectionHelpers.getField(request, "model");
    }
}
