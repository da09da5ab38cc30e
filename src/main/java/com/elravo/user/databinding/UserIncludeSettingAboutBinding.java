package com.elravo.user.databinding;

import android.view.View;

import com.alvotia.base.widget.RowView;
import com.elravo.user.R;

/** Binding of user_include_setting_about, written by hand as data binding would generate it. */
public class UserIncludeSettingAboutBinding {
    public final RowView viewVersion;

    private UserIncludeSettingAboutBinding(View root) {
        viewVersion = root.findViewById(R.id.viewVersion);
    }

    public static UserIncludeSettingAboutBinding bind(View root) {
        return new UserIncludeSettingAboutBinding(root);
    }
}
