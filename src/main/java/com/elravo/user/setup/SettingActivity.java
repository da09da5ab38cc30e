/*
 * Settings screen that binds a Click handler and the view model to the layout, shows the app
 * version and reacts to view-model LiveData. Login-user changes refresh the avatar and name,
 * download progress drives a progress bar, and a finished download hides the panel and starts
 * installing. An avatar upload result is written back into the stored user info. Click methods
 * open other screens through ARouter or static forward helpers, most of them guarded by
 * DoubleUtils against fast repeated taps. Account deletion needs two confirmations, tracked by a
 * counter inside Click.
 */
package com.elravo.user.setup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lxj.xpopup.XPopup;
import com.elravo.user.R;
import com.elravo.user.account.UserAccountManageActivity;
import com.elravo.user.bank.SelectBankCardActivity;
import com.elravo.user.bank.UpdateAvatarBean;
import com.elravo.user.databinding.UserActivitySettingBinding;
import com.elravo.user.pwd.ModifyPwdActivity;
import com.alvotia.base.bean.ConfigBean;
import com.alvotia.base.dialog.CustomPopup;
import com.alvotia.base.entity.UserInfo;
import com.alvotia.base.picture.GlideEngine;
import com.alvotia.base.router.ARouterPath;
import com.alvotia.base.router.provider.UserService;
import com.alvotia.base.ui.BaseVmActivity;
import com.alvotia.base.utils.FileUriHelper;
import com.alvotia.base.utils.VersionUtil;
import com.alvotia.http.ApiConstantsKt;

import java.io.File;
import java.util.List;

public class SettingActivity extends BaseVmActivity<SettingModel, UserActivitySettingBinding> {
    private static final String TAG = "SettingActivity";
    /**
     * editAvatar and editCover set this just before showSelectPicture, and onResult reads it when
     * the picker returns; only TYPE_AVATAR leads to an upload there.
     */
    private int mType = TYPE_AVATAR;
    private static final int TYPE_AVATAR = 0;
    private static final int TYPE_COVER = 1;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_setting;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        setTitleText("设置");
        mDataBinding.setClick(new Click());
        mDataBinding.setModel(mViewModel);
        String version = VersionUtil.getVersion();
        LogUtils.v("version==" + version);
        mDataBinding.viewAbout.viewVersion.setRightDesc(version);
        mViewModel.loadCache();
    }

    @Override
    public void createObserver() {
        // Each emission of the shared login user copies the avatar and nickname into the view
        // model, and the binding set in initWidget displays them.
        getAppViewModel().getLoginUser().observe(this, userInfo -> {
            mViewModel.getAvatar().setValue(userInfo.getAvatar());
            mViewModel.getUserName().setValue(userInfo.getUser_nicename());

        });
        mViewModel.getProgress().observe(this, p -> {
            // The progress value is boxed, so intValue truncates it to a whole number for the bar.
            mDataBinding.loadPb.setProgress(p.intValue());
        });
        mViewModel.getDownSucc().observe(this, new Observer<Uri>() {
            @Override
            public void onChanged(Uri uri) {
                // Hides the download panel that checkUpdate made visible, then hands the
                // downloaded file's Uri to VersionUtil for installing.
                mDataBinding.downloadLayout.setVisibility(View.GONE);
                VersionUtil.installNormal(SettingActivity.this, uri);
            }
        });
        mViewModel.getDownFail().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value hides the panel; false leaves it showing.
                if (aBoolean) {
                    mDataBinding.downloadLayout.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getUpdateAvatar().observe(this, new Observer<UpdateAvatarBean>() {
            @Override
            public void onChanged(UpdateAvatarBean updateAvatarBean) {
                // The upload result only supplies the new avatar, so the saved user is fetched
                // from UserService, patched and saved back before the success toast.
                UserService userInfoService = (UserService) ARouter.getInstance().build(ARouterPath.User.USER_INFO_SERVICE).navigation();
                UserInfo userInfo = userInfoService.getUserInfo();
                userInfo.setAvatar(updateAvatarBean.getAvatar());
                userInfoService.saveUserInfo(userInfo);
                showToast("已设置成功");
            }
        });

    }


    @Override
    public void loadData() {

    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public class Click {
        public void logout() {
            // Fast repeated taps return early so the action runs once; the other guarded handlers
            // use the same check.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            UserService userInfoService = (UserService) ARouter.getInstance().build(ARouterPath.User.USER_INFO_SERVICE).navigation();
            userInfoService.logOut();
        }

        public void forwardName() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            doIntent(ARouterPath.User.EDIT_NAME);
        }

        /**
         * No double-tap guard here, and the success toast is shown right after the call without
         * waiting on any result from clearCache.
         */
        public void clearCache() {

            mViewModel.clearCache();
            showToast("清除成功");
        }

        public void forwardUserInfo() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            doIntent(ARouterPath.User.EDIT_INFO);
        }

        public void bankManager() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The "manager" extra is read by SelectBankCardActivity; its effect is decided there.
            bundle.putString("manager", "manager");
            doIntent(SelectBankCardActivity.class, bundle);
        }

        public void forwardSetPayPwd() {

        }

        public void forwardAccount() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            UserAccountManageActivity.forward(SettingActivity.this);
        }

        public void forwardModifyPwd() {
            ModifyPwdActivity.forward(SettingActivity.this, 0);
        }

        public void changeAccount() {

        }

        public void forwardIdentityInfo() {
        }

        public void editAvatar() {
            mType = TYPE_AVATAR;
            showSelectPicture();
        }

        public void editCover() {
            mType = TYPE_COVER;
            showSelectPicture();
        }

        public void about() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The about, agreement and privacy handlers differ only in the address put under "url"
            // for the shared H5 route.
            bundle.putString("url", ApiConstantsKt.getABOUT_US());
            doIntent(ARouterPath.App.H5, bundle);
        }

        public void agreements() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", ApiConstantsKt.getUSER_AGREEMENT());
            doIntent(ARouterPath.App.H5, bundle);
        }

        public void pAgree() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", ApiConstantsKt.getPRIVACY());
            doIntent(ARouterPath.App.H5, bundle);
        }

        public void commitMessage() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            doIntent(ARouterPath.User.REPORT);
        }

        public void checkUpdate() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Uses the config already cached in the app view model; when VersionUtil.isLatest
            // accepts apk_ver, only the "already latest" toast is shown.
            ConfigBean configBean = getAppViewModel().getConfigBean().getValue();
            if (!VersionUtil.isLatest(configBean.getApk_ver())) {

                VersionUtil.showDialog(SettingActivity.this, true, configBean.getApk_ver(), configBean.getApk_des(), (view, id) -> {
                    // Dialog id 0 closes without downloading; any other id starts the download,
                    // provided a link is set.
                    if (id == 0) {
                        return;
                    }


                    String url = configBean.getNb_apk_link();
                    // An empty link shows an "invalid download address" toast instead of
                    // downloading.
                    if (TextUtils.isEmpty(url)) {
                        showToast("下载地址无效");
                    } else {
                        mViewModel.downLoad(url);
                        // The panel stays visible until the success observer or a true failure
                        // value hides it.
                        mDataBinding.downloadLayout.setVisibility(View.VISIBLE);
                    }

                });
            } else {
                showToast("已是最新版本");
            }
        }

        /**
         * Tracks the delete-account flow: 0 shows the first warning, 1 the second confirmation. It
         * is reset when the flow starts and when the user backs out.
         */
        private int confirmTimes = 0;

        public void destoryAccount() {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            confirmTimes = 0;
            showDialog();
        }

        private void showDialog() {
            // The first text warns that deletion is irreversible and asks whether to apply; the
            // second asks the user to confirm once more.
            String tip = confirmTimes == 0 ? "注意：账号注销，是一个不可逆的过程，请谨慎操作\n是否申请注销账号？" : "请再次确认下，是否申请注销账号";
            CustomPopup customPopup = new CustomPopup(SettingActivity.this);
            ((CustomPopup) new XPopup.Builder(SettingActivity.this).asCustom(customPopup))
                    .setContent(tip)
                    .setLayOutId(R.layout.base_custom_center_popup_text)
                    .setCancelText("注销账号")
                    .setConfirmText("取消")
                    .setCuListener(new CustomPopup.CuListener() {
                        // The button labelled "取消" (cancel) is wired to confirm, so this callback
                        // aborts the flow and resets the counter.
                        @Override
                        public void confirm(CustomPopup customPopup) {
                            customPopup.dismiss();
                            confirmTimes = 0;
                        }

                        // The button labelled "注销账号" (delete account) is wired to cancel. Tapping
                        // it twice goes confirmTimes 0 → 1, reopening the dialog with the second
                        // text, then calls destroyAccount.
                        @Override
                        public void cancel(CustomPopup customPopup) {
                            customPopup.dismiss();
                            if (confirmTimes == 0) {
                                confirmTimes++;
                                showDialog();
                            } else {
                                mViewModel.destroyAccount();
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Opens the gallery for one image with a 1:1 crop inside a circular dimmed overlay, no
     * compression and Glide loading; the choice arrives in the listener below.
     */
    public void showSelectPicture() {

        PictureSelector.create(SettingActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .setCircleStrokeWidth(6)
                .showCropGrid(false)
                .isCompress(false)
                .showCropFrame(false)
                .setCircleDimmedColor(Color.parseColor("#af000000"))
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        if (result != null && result.size() > 0) {
                            FileUriHelper helper = new FileUriHelper(SettingActivity.this);
                            LocalMedia localMedia = result.get(0);
                            String path = localMedia.getPath();
                            String cutPath = localMedia.getCutPath();
                            // The cropped file is preferred, falling back to the original path
                            // when no crop path is set.
                            String oPath = TextUtils.isEmpty(cutPath) ? path : cutPath;
                            // The path is parsed as a Uri and resolved to a file path by
                            // FileUriHelper before the File for upload is built.
                            Uri uri = Uri.parse(oPath);
                            String filePathByUri = helper.getFilePathByUri(uri);
                            if (mType == TYPE_AVATAR) {
                                mViewModel.updateAvatar(new File(filePathByUri));
                            }
                        }

                    }

                    // Cancelling does nothing, and mType keeps the value set by the last edit tap.
                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });


    }

}
