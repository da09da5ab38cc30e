/*
 * Binding for the settings screen. It finds its views inside a root view, sends each clickable row
 * to the matching Click handler, and copies the SettingModel's avatar, name and cache size into
 * views as they change. BaseVmActivity calls bind through reflection, and the @JvmStatic companion
 * function is what makes bind a static method.
 */
package com.elravo.user.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.alvotia.base.glide.ImgLoader
import com.alvotia.base.widget.RowView
import com.elravo.user.R
import com.elravo.user.setup.SettingActivity
import com.elravo.user.setup.SettingModel

/** Binding of user_activity_setting, written by hand as data binding would generate it. */
class UserActivitySettingBinding private constructor(private val root: View) {
    @JvmField val viewAbout = UserIncludeSettingAboutBinding(root.findViewById(R.id.viewVersion))
    @JvmField val loadPb: ProgressBar = root.findViewById(R.id.loadPb)
    @JvmField val downloadLayout: View = root.findViewById(R.id.downloadLayout)

    /**
     * Sets one listener per id; for example, the viewVersion row runs about. Every id must exist
     * under root, because a null lookup fails here.
     */
    fun setClick(click: SettingActivity.Click) = mapOf(
        R.id.editAvatar to click::editAvatar, R.id.forwardName to click::forwardName, R.id.forwardUserInfo to click::forwardUserInfo,
        R.id.bankManager to click::bankManager, R.id.forwardAccount to click::forwardAccount, R.id.forwardModifyPwd to click::forwardModifyPwd,
        R.id.clearCache to click::clearCache, R.id.viewVersion to click::about, R.id.agreements to click::agreements, R.id.pAgree to click::pAgree,
        R.id.commitMessage to click::commitMessage, R.id.checkUpdate to click::checkUpdate, R.id.destoryAccount to click::destoryAccount,
        R.id.logout to click::logout
    ).forEach { (id, action) -> root.findViewById<View>(id).setOnClickListener { action() } }

    fun setModel(model: SettingModel) {
        // Root's context must be a LifecycleOwner, such as a FragmentActivity; observation then
        // stops when that owner is destroyed.
        val owner = root.context as LifecycleOwner
        model.avatar.observe(owner) { ImgLoader.display(it, root.findViewById<ImageView>(R.id.iv_avatar)) }
        model.userName.observe(owner) { root.findViewById<TextView>(R.id.tv_name).text = it }
        model.cacheSize.observe(owner) { root.findViewById<TextView>(R.id.tv_cache).text = it }
    }

    class UserIncludeSettingAboutBinding(@JvmField val viewVersion: RowView)

    companion object {
        @JvmStatic
        fun bind(root: View) = UserActivitySettingBinding(root)
    }
}
