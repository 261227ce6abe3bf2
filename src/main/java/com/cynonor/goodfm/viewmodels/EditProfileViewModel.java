/*
 * Saves an edited profile in two chained steps. saveProfile stores the nickname, gender and
 * signature in fields, then compresses the chosen avatar on an io thread and uploads it as
 * multipart data. Whatever happens to compression or upload, the text fields are then sent through
 * updateUserInfo, which reads the stored values. userInfoResult receives the upload response, or
 * null when compression or upload fails. The fields must be set before compression starts, because
 * the later callbacks read them rather than taking parameters.
 */
package com.cynonor.goodfm.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.cynonor.goodfm.base.BaseViewModel;
import com.cynonor.goodfm.model.UpdateUserInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.net.RequestService;
import com.cynonor.goodfm.utils.CompressHelper;
import com.cynonor.goodfm.utils.ErrorUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileViewModel extends BaseViewModel {

    /**
     * Written by saveProfile and read by the compression and upload callbacks. A successful update
     * clears gender and nickName but keeps signature.
     */
    public String nickName;
    public String gender;
    public String signature;

    public MutableLiveData<UpdateUserInfo> userInfoResult=new MutableLiveData<>();

    public EditProfileViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Compression runs on io and its result arrives on the main thread. Success continues to
     * uploadAvatar. Failure skips the upload, posts null to userInfoResult and still sends the
     * text fields.
     */
    public void compressAndUpload(final File file) {
        Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(SingleEmitter<File> emitter) throws Exception {
                emitter.onSuccess(CompressHelper.getDefault(getApplication()).compress(file));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<File>() {
            @Override
            public void onSubscribe(Disposable d) {
                rxManager.add(d);
            }

            @Override
            public void onSuccess(File compressedFile) {
                uploadAvatar(compressedFile);
            }

            @Override
            public void onError(Throwable e) {
                userInfoResult.setValue(null);
                updateUserInfo(gender,nickName,signature);
            }
        });
    }

    public void saveProfile(File file,String nickName,String gender, String signature) {
        this.nickName = nickName;
        this.gender = gender;
        this.signature = signature;
        compressAndUpload(file);
    }

    /**
     * The request is skipped when both gender and nickName are empty; a signature alone does not
     * trigger it. Both this skip and a successful update call setErrorState(true), while a network
     * error calls setErrorState(false).
     */
    public void updateUserInfo(String gender, String nickName,String signature) {

        if (TextUtils.isEmpty(gender) && TextUtils.isEmpty(nickName)) {
            setErrorState(true);
            return;
        }
        RequestApiLib.getInstance().updateUserInfo(gender, nickName, signature, new BaseObserver<UpdateUserInfo>() {
            @Override
            public void onNetError(int code, String msg) {
                setErrorState(false);
            }

            @Override
            public void onNetSuccess(UpdateUserInfo responseBody) {
                setErrorState(true);
                EditProfileViewModel.this.gender = null;
                EditProfileViewModel.this.nickName = null;
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Wraps the file as the multipart part "avatarFile", keeping its name, and sends it through
     * withRetry. Both outcomes then call updateUserInfo before setting userInfoResult: the
     * response on success, and null plus an error toast on failure.
     */
    public final void uploadAvatar(File file) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("avatarFile", file.getName(), requestBody);

        RequestApi requestApi=HttpGlobal.getApi().buildRetrofit();
       requestApi.withRetry( requestApi.createService(RequestService.class).uploadAvatar(filePart)).subscribe(new BaseObserver<UpdateUserInfo>() {
            @Override
            public void onNetSuccess(UpdateUserInfo comResponse) {
              updateUserInfo(gender,nickName,signature);
                userInfoResult.setValue(comResponse);
            }

            @Override
            public void onNetError(int code, String msg) {
                updateUserInfo(gender,nickName,signature);
                userInfoResult.setValue(null);
                ErrorUtils.errorToast(code, msg, "upload profile picture failure");
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }




}
