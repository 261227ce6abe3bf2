/*
 * Lets the user change their display name, email and avatar. lunch opens it with the current
 * values, and initData copies them into the views. Any text edit or picked image marks the profile
 * as modified and highlights the save button. saveProfile then validates the fields and calls the
 * view model, and the LiveData observers in initViewLayout report the outcome. Image picking
 * depends on the API level. Android 11+ uses the photo picker. Lower versions go through an
 * explanation dialog, the multi-permission launcher and an ACTION_PICK activity result.
 * selectedFilePath carries the chosen image from either path to saveProfile.
 */
package com.cynonor.goodfm.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Size;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.FragmentEditProfileBinding;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.dialog.DialogCommonNeutral;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.FileUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.PermissionUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.EditProfileViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Map;

public class EditProfileFragment extends BaseFragment<FragmentEditProfileBinding, EditProfileViewModel> {

    /**
     * The launcher is registered in a field initializer, so it exists before the fragment starts,
     * as AndroidX requires. The picked URI, or null when the user backs out, goes to
     * onImagePicked.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                    uri -> onImagePicked(uri));
    /**
     * Passed to startActivityForResult in launchSystemPicker and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 10002;
    /**
     * Absolute path of the picked image. While it is null or empty, saveProfile sends only the
     * text fields.
     */
    public String selectedFilePath;
    /**
     * Stays false until a text edit or a picked image occurs. saveProfile returns silently while
     * it is false.
     */
    public boolean profileModified;

    public RequestOptions avatarOptions;
    public PermissionUtils permissionUtils;
    public String userName, userId, about, avatarUrl, email;

    /**
     * The bundle keys must match those read in initData: "id" becomes userId and "avatar" becomes
     * avatarUrl.
     */
    public static void lunch(BaseActivity activity, String userName, String id, String about, String avatar, String email) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putString("id", id);
        bundle.putString("about", about);
        bundle.putString("avatar", avatar);
        bundle.putString("email", email);

        FragmentHelper.Companion.getInstance().addFragmentToHome(activity, new EditProfileFragment(), bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public EditProfileViewModel createViewModel() {
        return getFragmentViewModel(EditProfileViewModel.class);
    }

    @Override
    public void initViewLayout() {

        // On true, shows a success toast, posts BusEvent 10002 on RxBus for other screens and
        // finishes. On false, only a failure toast is shown and the screen stays open.
        viewModel.getErrorState().observe(this, aBoolean -> {
            closeActivity();
            if (aBoolean) {
                ToastAlone.showSuccess(R.string.str_completado);
                RxBus.getDefault().post(new BusEvent(10002));
                finish();
            } else {
                ToastAlone.showFailure(R.string.str_fail);
            }
        });

        // The cached profile picture file is deleted only for a non-null result on API 29 or
        // later. Otherwise only closeActivity runs.
        viewModel.userInfoResult.observe(this, updateUserInfo -> {
            closeActivity();
            if (updateUserInfo != null && Build.VERSION.SDK_INT >= 29) {
                // clean cache img
                FileUtils.delete(FileUtils.getAppUserPfpPath());
            }
        });
    }


    /**
     * Reached through the save button's lambda in initListener. The annotation and
     * trackViewOnClick report the click to the Sensors analytics SDK.
     */
    @SensorsDataInstrumented
    private void onSaveClicked(View v) {
        saveProfile();
        // 自动埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void loadData() {

    }

    /**
     * Called by both text watchers and both image-pick paths. Nothing resets the flag, so the
     * button stays enabled even if the user restores the original text.
     */
    public final void enableSaveButton() {
        profileModified = true;
        binding.tvSave.setBackgroundResource(R.drawable.shape_bg_btn_enable);
        binding.tvSave.setTextColor(getResources().getColor(R.color.color_white, null));

    }

    /**
     * Checks run in a fixed order: fast double click, unmodified profile, empty name, short name,
     * empty email, invalid email. Each failure shows at most one toast and stops the save.
     */
    public final void saveProfile() {
        if (CheckDoubleClick.isFastDoubleClick())
            return;
        if (!profileModified) {
            return;
        }
        String editedName = binding.editName.getText().toString().trim();
        String newEmail = binding.emailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(editedName) || editedName.length() == 0) {
            ToastAlone.showShort(getString(R.string.str_name_cant_empty));
            return;
        }
        // The name must be at least 3 characters after trimming. For example, "  Al " trims to
        // "Al" (length 2) and is rejected, while "Ann" passes.
        if (editedName.length() > 0 && editedName.length() < 3) {
            ToastAlone.showShort(getString(R.string.str_name_edit_limit));
            return;
        }
        if (TextUtils.isEmpty(newEmail)) {
            ToastAlone.showShort(getString(R.string.str_email_cant_empty));
            return;
        }
        if (!CheckUtils.isEmail(newEmail)) {
            ToastAlone.showShort(getString(R.string.str_email_invalid));
            return;
        }
        // With a picked image, the file, name, an empty about string and the email go to
        // saveProfile. Otherwise updateUserInfo gets an empty first argument. In both cases the
        // results arrive through the observers registered in initViewLayout.
        if (!TextUtils.isEmpty(selectedFilePath)) {
            hideLoadingView();
            // face + username
            viewModel.saveProfile(new File(selectedFilePath), editedName, "", newEmail);
        } else {
            // username only
            if (!TextUtils.isEmpty(editedName)) {
                hideLoadingView();
                viewModel.updateUserInfo("", editedName, newEmail);
            } else {
                finish();
            }
        }
    }

    /**
     * Receives a permission-to-granted map for the requested permissions and forwards it to
     * onPermissionResult.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    isGranted -> onPermissionResult(isGranted));

    /**
     * Creates PermissionUtils on first use. requestPermissions takes the listener and returns the
     * permissions to ask for. The launcher fires only when that array is non-empty. onGranted
     * stores the allow-all flag that requestPickImage checks, then opens the system picker.
     */
    public final void requestMediaPermission() {
        if (permissionUtils == null) {
            permissionUtils = new PermissionUtils();
        }
        // get request permissions
        String[] requestPermis = permissionUtils.requestPermissions(new PermissionUtils.OnPermissionListener() {
            @Override
            public void onGranted() {
                SpData.setAllowAllPic(true);
                launchSystemPicker();
            }

            @Override
            public void onDenied() {
                ToastAlone.showShort(R.string.str_phone_media_equity);
            }
        });
        // request permission
        if (permissionLauncher != null && requestPermis.length > 0) {
            permissionLauncher.launch(requestPermis);
        }
    }

    /**
     * Marks the profile modified before loading the preview. A null URI shows a failure toast.
     */
    public final void onImagePicked(Uri uri) {
        if (uri != null) {
            enableSaveButton();
            // show picker img
            loadPickedImage(uri);
        } else {
            ToastAlone.showFailure(R.string.str_fail);
        }
    }

    /**
     * Hands control back to permissionUtils, which checks the media permission against the host
     * activity. Nothing happens if requestMediaPermission has not yet created permissionUtils.
     */
    public final void onPermissionResult(Map<String, Boolean> result) {
        if (permissionUtils != null) {
            permissionUtils.checkMediaPermission(activity);
        }
    }

    /**
     * Does work only on API 29+. There it shows a circle-cropped thumbnail of at most 640x480 and
     * converts the URI into a file path through FileUtils.uriToFileApiQ. The preview therefore
     * comes from the thumbnail, while the upload reads the file at selectedFilePath. On any
     * exception the error is logged and selectedFilePath keeps its previous value.
     */
    public final void loadPickedImage(Uri uri) {
        try {
            Bitmap bitmap = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bitmap = Global.getApplication().getContentResolver().loadThumbnail(
                        uri, new Size(640, 480), null);

                RequestOptions options = new RequestOptions().
                        transform(new CircleCrop())
                        .placeholder(R.drawable.ic_mine_avatar)
                        .error(R.drawable.ic_mine_avatar);

                ImageLoaderUtils.with(this).loadBitmap(bitmap, binding.avatar, options);
                // get uri path
                selectedFilePath = FileUtils.uriToFileApiQ(getActivity(), uri);
            }
        } catch (Exception e) {
            LogUtils.e("error_" + e.getMessage());
        }

    }

    /**
     * The ImageOnly media type limits the picker to images. The log line records whether the
     * system photo picker is available.
     */
    public final void launchPhotoPicker() {
        LogUtils.e("muccc_" + ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable());

        pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    /**
     * Opens ACTION_PICK over external images, and the result returns to onActivityResult under
     * REQUEST_CODE_SELECT_IMAGE. If the intent cannot be started, for example because no app
     * handles it, a failure toast is shown.
     */
    public final void launchSystemPicker() {
        try {
            startActivityForResult(
                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_CODE_SELECT_IMAGE);
        } catch (Exception e) {
            ToastAlone.showFailure(R.string.str_fail);
        }

    }

    /**
     * Once the allow-all flag has been set in onGranted, later requests skip the explanation
     * dialog.
     */
    public final void requestPickImage() {
        // Returns when the host activity is destroyed, so no dialog or permission request starts
        // against it.
        if (CheckUtils.activityIsDestroy(getActivity()))
            return;
        if (SpData.getAllowAllPic()) {
            // get phone media
            requestMediaPermission();
        } else {
            // explain the permission first, then request it
            DialogCommonNeutral pickPhotoDialog = new DialogCommonNeutral(getActivity(), "bjgrxx");
            pickPhotoDialog.setCheckListener(new DialogCommonNeutral.OnCheckListener() {
                @Override
                public void onConfirm() {
                    requestMediaPermission();
                }

                @Override
                public void cancel() {

                }
            });
            // Touching outside the dialog cannot dismiss it, so the user must choose. Cancel does
            // nothing, and confirm starts the permission request.
            pickPhotoDialog.setCanceledOnTouchOutside(false);
            pickPhotoDialog.showWithTexts(getString(R.string.str_permiss_tip),
                    getString(R.string.str_permiss_intro),
                    getString(R.string.str_cancel),
                    getString(R.string.str_sure));
        }

    }

    @Override
    public void initData() {
        // 获取 Bundle 对象
        Bundle bundle = getArguments();
        // 使用 Bundle 对象中的数据
        if (bundle != null) {
            // Without arguments, all five fields stay null, and the name and ID views get null
            // text.
            userName = bundle.getString("userName");
            userId = bundle.getString("id");
            about = bundle.getString("about");
            avatarUrl = bundle.getString("avatar");
            email = bundle.getString("email");
        }
        TextViewUtils.setEcaRegularStyle(binding.id);
        binding.id.setText(userId);
        binding.editName.setText(userName);
        // The email field is filled only when a non-empty email was passed in.
        if (!TextUtils.isEmpty(email))
            binding.emailAddress.setText(email);
        binding.titleCommonView.setSITHText(getResources().getString(R.string.str_Profile));
        TextViewUtils.setPopMediumStyle(binding.tvSave);

        if (!TextUtils.isEmpty(avatarUrl)) {
            binding.avatar.clearAnimation();
            // The padding is half of 3 dp in pixels. For example, if dip2px returns 6, the avatar
            // gets 3 px on each side.
            int padding = DimensionPixelUtil.dip2px(getActivity(), 3) / 2;
            binding.avatar.setPadding(padding, padding, padding, padding);
            avatarOptions = new RequestOptions().
                    transform(new CircleCrop())
                    .placeholder(R.drawable.ic_mine_avatar)
                    .error(R.drawable.ic_mine_avatar);

            // The avatar is loaded only when a URL was passed. Otherwise the view keeps whatever
            // image its layout gives it.
            ImageLoaderUtils.with(this).loadImageWithOptions(avatarUrl, binding.avatar, avatarOptions);
        }

    }

    @Override
    public void initListener() {
        binding.tvSave.setOnClickListener(v -> {
            onSaveClicked(v);
        });
        binding.updatePhoto.setOnClickListener(v -> {
            // Android 11+ goes straight to the photo picker, which needs no runtime permission.
            // Lower versions go through requestPickImage's dialog and permission flow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11及以上系统，优先PhotoPicker
                launchPhotoPicker();
            } else {
                // Android 11以下系统，使用系统自带图片选择器
                requestPickImage();
            }
            // 自动埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 监听 name 编辑框内容变化
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 编辑框内容发生改变时启用保存按钮
                enableSaveButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 监听 email 编辑框内容变化
        binding.emailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 编辑框内容发生改变时启用保存按钮
                enableSaveButton();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onBusEvent(BusEvent event) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for REQUEST_CODE_SELECT_IMAGE is handled here. Note that the
        // early returns below skip the super call at the end.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_IMAGE) {
            if (data != null) {
                enableSaveButton();
                final String path = data.getDataString();
                Uri uri = null;
                // On API 29+ the content URI is handled by loadPickedImage, the same as a
                // photo-picker result. Below that, a file path is resolved here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    loadPickedImage(uri);
                    return;
                } else {
                    if (!TextUtils.isEmpty(path) && path.startsWith("file:///")) {
                        selectedFilePath = path.replace("file://", "");
                    } else {
                        // For content URIs, the path comes from the DATA column of the first row
                        // returned by managedQuery.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualImageCursor = getActivity().managedQuery(data.getData(),
                                proj, null, null, null);
                        if (actualImageCursor == null) {
                            ToastAlone.showFailure(R.string.str_fail);
                            return;
                        }
                        // 获取游标
                        int actual_image_column_index = actualImageCursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualImageCursor.moveToFirst();
                        // 最后根据索引值获取图片路径
                        selectedFilePath = actualImageCursor.getString(actual_image_column_index);
                    }
                    // With no path, this returns without a preview. The save button has already
                    // been enabled at this point.
                    if (TextUtils.isEmpty(selectedFilePath)) {
                        return;
                    }

                    RequestOptions options = new RequestOptions().
                            transform(new CircleCrop())
                            .placeholder(R.drawable.ic_mine_avatar)
                            .error(R.drawable.ic_mine_avatar);

                    // The preview is loaded straight from the resolved file, circle-cropped.
                    File file = new File(selectedFilePath);
                    ImageLoaderUtils.with(this).loadFile(file, binding.avatar, options);
                }

            } else {
                // An OK result that carries no intent data shows a failure toast.
                ToastAlone.showFailure(R.string.str_fail);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
