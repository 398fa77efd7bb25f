/*
 * Binds each order row with its order number and product link. It also registers child clicks on
 * the copy-link, download and publish views, which are delivered to the adapter's item-child click
 * listener.
 */
package app.main.core.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.OrderEntity;

import java.util.List;

/**
 * 订单列表：复制链接、下载视频、发布
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity.OrderBodyEntity.OrderDataEntity, BaseViewHolder> {
    public OrderAdapter(List<OrderEntity.OrderBodyEntity.OrderDataEntity> data) {
        // The row layout is always item_order; callers only supply the data.
        super(R.layout.item_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderEntity.OrderBodyEntity.OrderDataEntity item) {
        // The order id is shown after the order-number label text.
        helper.setText(R.id.tvOrderNo, "订单号：" + item.getId());
        helper.setText(R.id.tvProductLink, item.getProductLink());
        // Without this registration, taps on these three views would not reach the item-child
        // click listener.
        helper.addOnClickListener(R.id.tvLink, R.id.tvDownload, R.id.tvPublish);
    }
}
