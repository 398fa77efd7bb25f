/*
 * Fills each chat record row with the message content and its creation time. Both strings are
 * written exactly as the entity holds them, with no formatting, and the caller supplies the row
 * layout.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.MessageEntity;

import java.util.List;

/**
 * 聊天记录
 */
public class MessageAdapter extends BaseQuickAdapter<MessageEntity.MessageDataBean.MessageDataChildBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<MessageEntity.MessageDataBean.MessageDataChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageEntity.MessageDataBean.MessageDataChildBean item) {
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvTime, item.getCreateTime());
    }
}
