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
        onClick(R.id.editAvatar, v -> click.editAvatar());
        onClick(R.id.forwardName, v -> click.forwardName());
        onClick(R.id.forwardUserInfo, v -> click.forwardUserInfo());
        onClick(R.id.bankManager, v -> click.bankManager());
        onClick(R.id.forwardAccount, v -> click.forwardAccount());
        onClick(R.id.forwardModifyPwd, v -> click.forwardModifyPwd());
        onClick(R.id.clearCache, v -> click.clearCache());
        onClick(R.id.viewVersion, v -> click.about());
        onClick(R.id.agreements, v -> click.agreements());
        onClick(R.id.pAgree, v -> click.pAgree());
        onClick(R.id.commitMessage, v -> click.commitMessage());
        onClick(R.id.checkUpdate, v -> click.checkUpdate());
        onClick(R.id.destoryAccount, v -> click.destoryAccount());
        onClick(R.id.logout, v -> click.logout());
    }

    public void setModel(SettingModel model) {
        LifecycleOwner owner = (LifecycleOwner) root.getContext();
        model.getAvatar().observe(owner, avatar -> ImgLoader.display(avatar, ivAvatar));
        model.getUserName().observe(owner, tvName::setText);
        model.getCacheSize().observe(owner, tvCache::setText);
    }

    private void onClick(int id, View.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(listener);
    }
}
