/*
 * Binds each toolbox app entry to a list row. The row shows the app's name and loads its icon
 * through Glide; the icon address is built from the configured image base address and the entry's
 * icon path.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.AppEntity;

import app.config.AppConfig;

import java.util.List;

/**
 * 工具箱应用
 */
public class AppAdapter extends BaseQuickAdapter<AppEntity.AppEntityBody.AppEntityBodyList, BaseViewHolder> {
    public AppAdapter(int layoutResId, List<AppEntity.AppEntityBody.AppEntityBodyList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppEntity.AppEntityBody.AppEntityBodyList item) {
        helper.setText(R.id.tvAppName, item.getApplicationName());
        // The address is the shared AppConfig image base followed directly by the item's icon
        // path, with nothing inserted between them. The same empty-state image shows while the
        // icon loads and when loading fails.
        Glide.with(mContext)
                .load(AppConfig.getInstance().imageBaseUrl + item.getIconUrl())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.ivAppIcon));
    }
}
