package com.elravo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.alvotia.base.glide.ImgLoader;
import com.elravo.user.R;
import com.elravo.user.setup.SettingActivity;
import com.elravo.user.setup.SettingModel;

/** Binding of user_activity_setting, written by hand as data binding would generate it. */
public class UserActivitySettingBinding {
    private final View root;
    public final UserIncludeSettingAboutBinding viewAbout;
    public final ProgressBar loadPb;
    public final View downloadLayout;
    private final ImageView ivAvatar;
    private final TextView tvName;
    private final TextView tvCache;

    private UserActivitySettingBinding(View root) {
        this.root = root;
        viewAbout = UserIncludeSettingAboutBinding.bind(root.findViewById(R.id.viewAbout));
        loadPb = root.findViewById(R.id.loadPb);
        downloadLayout = root.findViewById(R.id.downloadLayout);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        tvCache = root.findViewById(R.id.tv_cache);
    }

    public static UserActivitySettingBinding bind(View root) {
        return new UserActivitySettingBinding(root);
    }

    public void setClick(SettingActivity.Click click) {
        onClick(R.id.editAvatar, click::editAvatar);
        onClick(R.id.forwardName, click::forwardName);
        onClick(R.id.forwardUserInfo, click::forwardUserInfo);
        onClick(R.id.bankManager, click::bankManager);
        onClick(R.id.forwardAccount, click::forwardAccount);
        onClick(R.id.forwardModifyPwd, click::forwardModifyPwd);
        onClick(R.id.clearCache, click::clearCache);
        onClick(R.id.viewVersion, click::about);
        onClick(R.id.agreements, click::agreements);
        onClick(R.id.pAgree, click::pAgree);
        onClick(R.id.commitMessage, click::commitMessage);
        onClick(R.id.checkUpdate, click::checkUpdate);
        onClick(R.id.destoryAccount, click::destoryAccount);
        onClick(R.id.logout, click::logout);
    }

    public void setModel(SettingModel model) {
        LifecycleOwner owner = (LifecycleOwner) root.getContext();
        model.getAvatar().observe(owner, avatar -> ImgLoader.display(avatar, ivAvatar));
        model.getUserName().observe(owner, tvName::setText);
        model.getCacheSize().observe(owner, tvCache::setText);
    }

    private void onClick(int id, Runnable action) {
        root.findViewById(id).setOnClickListener(v -> action.run());
    }
}
