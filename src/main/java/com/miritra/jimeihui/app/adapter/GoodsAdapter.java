/*
 * ListAdapter for a GridView of goods that reads straight from the caller's list. Callers change
 * that list and then call notifyDataSetChanged. Each cell shows the name, a price prefixed with ¥
 * and a Glide-loaded thumbnail from the configured base URL.
 */
package com.miritra.jimeihui.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.GoodsBean;

import app.adapter.ViewHolder;
import app.config.AppConfig;

import java.util.List;

/**
 * 商品列表（GridView）
 */
public class GoodsAdapter extends BaseAdapter {
    public Context context;
    /**
     * Holds the caller's list by reference: SYCGoodsActivity clears and appends to this same list.
     */
    public List<GoodsBean> goodsList;
    public int layoutId;

    public GoodsAdapter(Context context, List<GoodsBean> goodsList, int layoutId) {
        this.context = context;
        this.goodsList = goodsList;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public GoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, context, parent, layoutId, position);
        GoodsBean goods = goodsList.get(position);
        holder.setText(R.id.tvGoodsName, goods.getGoodsName());
        // A null after-discount price shows as ¥0.00; any other value is printed as given, e.g.
        // "12.5" becomes ¥12.5.
        holder.setText(R.id.tvGoodsPrice, "¥" + (goods.getAfterRollPrice() == null ? "0.00" : goods.getAfterRollPrice()));
        Glide.with(context)
                .load(AppConfig.getInstance().baseUrl + goods.getGoodsSamllImgUrl())
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.ivGoods));
        return holder.getItemView();
    }
}
