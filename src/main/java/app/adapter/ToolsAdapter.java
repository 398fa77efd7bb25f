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
        Glide.d(mContext)
                .load(AppConfig.getInstance().imageBaseUrl + item.ToolImage)
                .c(R.mipmap.ic_empty)
                .a(R.mipmap.ic_empty)
                .b()
                .into((RoundedImageView) helper.getView(R.id.riv_tools));
    }
}
