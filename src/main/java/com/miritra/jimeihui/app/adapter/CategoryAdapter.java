/*
 * BaseQuickAdapter that binds each category to a name label and an image. Glide loads the image
 * from the configured base URL joined with the item's relative path.
 */
package com.miritra.jimeihui.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.HomeCategoryEntity;

import app.config.AppConfig;

import java.util.List;

/**
 * 商品分类
 */
public class CategoryAdapter extends BaseQuickAdapter<HomeCategoryEntity.HomeCategoryBean, BaseViewHolder> {
    public CategoryAdapter(int layoutResId, List<HomeCategoryEntity.HomeCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCategoryEntity.HomeCategoryBean item) {
        helper.setText(R.id.tvCategoryName, item.getCategoryName());
        // The path is appended to baseUrl with no separator, so the two must fit together as
        // given. A missing or failed image shows ic_empty.
        Glide.with(mContext)
                .load(AppConfig.getInstance().baseUrl + item.getImgUrl())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.ivCategory));
    }
}
