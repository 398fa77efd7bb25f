/*
 * List adapter that shows each tool entry as a rounded image. The image address is the configured
 * image base URL with the entry's ToolImage path appended, and no text is bound.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.ToolsEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config.AppConfig;

import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter<ToolsEntity.ToolsBean, BaseViewHolder> {
    public ToolsAdapter(int layoutResId, List<ToolsEntity.ToolsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ToolsEntity.ToolsBean item) {
        // Glide loads the image asynchronously. The empty-state drawable shows while loading and
        // on failure, and dontAnimate drops the cross-fade.
        Glide.with(mContext)
                .load(AppConfig.getInstance().imageBaseUrl + item.ToolImage)
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .dontAnimate()
                .into((RoundedImageView) helper.getView(R.id.riv_tools));
    }
}
