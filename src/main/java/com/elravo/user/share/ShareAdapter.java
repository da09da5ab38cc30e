/*
 * Banner adapter for share posters: each page shows the item's thumbnail, the invite code, a QR
 * image and a hint with the app name. Tapping a page opens a bottom save popup, and bound item
 * views are recorded by position in a map exposed through getMap.
 */
package com.elravo.user.share;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.elravo.user.R;
import com.elravo.user.bean.QrSheraBean;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.alvotia.base.glide.ImgLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ShareAdapter extends BannerAdapter<QrSheraBean, BaseViewHolder> {
    /**
     * Filled in onBindView; rebinding a position replaces the view stored for it.
     */
    Map<Integer, View> map = new HashMap<>();
    /**
     * Generated once from the first bound item's content and reused on every page.
     */
    Bitmap mBitmap;
    String inviteCode;

    public ShareAdapter(List<QrSheraBean> datas, String inviteCode) {
        super(datas);
        this.inviteCode = inviteCode;
    }

    public Map<Integer, View> getMap() {
        return map;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params are set explicitly to fill the banner page.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_share_img, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindView(BaseViewHolder holder, QrSheraBean data, int position, int size) {
        ImgLoader.display(data.getThumb(), holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, "邀请码：" + inviteCode);
        map.put(position, holder.itemView);
        if (mBitmap == null) {
            // Builds a 280×280 QR image; later items' content is not encoded because the bitmap
            // already exists.
            mBitmap = CodeUtils.createImage(data.getContent(), 280, 280, null);
        }
        ((ImageView) holder.getView(R.id.qrImage)).setImageBitmap(mBitmap);
        holder.setText(R.id.tv_hint, "长按识别二维码\n邀请您加入" + AppUtils.getAppName());
        // A plain tap on the root view, not a long press, opens the popup built from
        // layout_save_bottom_popup.
        holder.getView(R.id.rootView).setOnClickListener(view -> {
            CustomPopupLongClick customPopupLongClick = new CustomPopupLongClick(view.getContext()) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.layout_save_bottom_popup;
                }
            };
            new XPopup.Builder(view.getContext())
                    .asCustom(customPopupLongClick)
                    .show();
        });
    }
}
