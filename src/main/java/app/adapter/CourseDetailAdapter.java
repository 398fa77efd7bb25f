/*
 * Binds each course video entry to a list row by writing its title and its version text into two
 * text views. The caller passes in the row layout through the constructor instead of it being
 * fixed here.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.CourseDetailEntity;

import java.util.List;

/**
 * 课程视频列表
 */
public class CourseDetailAdapter extends BaseQuickAdapter<CourseDetailEntity.CourseDetailBean, BaseViewHolder> {
    public CourseDetailAdapter(int layoutResId, List<CourseDetailEntity.CourseDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseDetailEntity.CourseDetailBean item) {
        helper.setText(R.id.tvCourseTitle, item.getTitle());
        helper.setText(R.id.tvVersion, item.getVerStaName());
    }
}
