/*
 * Lists the videos of one course and decides, on each tap, whether the user may play it. initView
 * reads the course id and name from the intent, builds an empty list and adapter, and asks the
 * presenter for the details. appendCourses adds items to that same list. A tap compares the
 * video's version level with the stored user's, then shows a service dialog, opens the video page
 * directly, or asks for an activation code when the video has a remark and passes it to the
 * presenter. openVideoIfValid opens the video only when given the string "true".
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.google.gson.Gson;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.CourseDetailEntity;
import com.miritra.jimeihui.network.entity.UserEntity;

import app.adapter.CourseDetailAdapter;
import app.presenter.CourseDetailPresenter;
import app.dialog.DialogHelper;
import app.util.PrefsHelper;
import app.base.BaseActivity;
import app.widget.dialog.ConfirmDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SYCCourseDetailActivity extends BaseActivity<CourseDetailPresenter> {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;

    /**
     * This is the same list object handed to the adapter, so appendCourses can mutate it in place
     * and then notify the adapter.
     */
    public List<CourseDetailEntity.CourseDetailBean> courseList;

    public CourseDetailAdapter adapter;
    public ConfirmDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);

        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));

        ivRight.setVisibility(View.GONE);
        ivLeft.setImageResource(R.mipmap.ic_back);

        // If the extra is absent this defaults to 0, and that 0 is still sent to the presenter.
        int courseId = getIntent().getIntExtra("course_id", 0);
        String courseName = getIntent().getStringExtra("course_name");
        tvTitle.setText(courseName);

        // The list and adapter must exist before the detail request, because appendCourses adds to
        // courseList.
        setupCourseList();

        presenter.getCourseDetail(courseId);
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("COURSE_FRAGMENT_GET_COURSE_DETAIL");
        return tags;
    }

    @Override
    public CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }

    public void setupCourseList() {
        courseList = new ArrayList<>();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseDetailAdapter(R.layout.item_course_detail, courseList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored user JSON. If none is stored, the tap only shows the service dialog.
                String userInfo = PrefsHelper.getString("USER_INFO", "");
                if (!TextUtils.isEmpty(userInfo)) {
                    UserEntity.UserBean userBean = new Gson().fromJson(userInfo, UserEntity.UserBean.class);
                    if (courseList == null) return;
                    final CourseDetailEntity.CourseDetailBean course = courseList.get(position);
                    // For example, a video at level 2 and a user at level 1 gives the "only for"
                    // dialog naming the video's level name. Equal or lower levels go on to the
                    // playback checks.
                    if (course.getVersionStatus() > userBean.getVersionStatus()) {
                        DialogHelper.showServiceDialogWithMessage(SYCCourseDetailActivity.this, "该视频仅限" + course.getVerStaName() + "观看");
                    } else {
                        // A video URL starting with "###" is treated as not playable
                        if (course == null || TextUtils.isEmpty(course.getVedioUrl()) || course.getVedioUrl().startsWith("###")) {
                            DialogHelper.showServiceDialog(SYCCourseDetailActivity.this);
                        } else {
                            // Without a remark the video opens at once. With one, the remark
                            // becomes the message of a cancel/confirm dialog that collects an
                            // activation code.
                            if (TextUtils.isEmpty(course.getVideoRemark())) {
                                startActivity(new Intent(SYCCourseDetailActivity.this, VideoWebViewActivity.class).putExtra("url", course.getVedioUrl()).putExtra("title", course.getTitle()));
                            } else {
                                // The dialog puts the entered activation code into the clicked view's tag
                                dialog = new ConfirmDialog(SYCCourseDetailActivity.this, course.getVideoRemark(), "取消", "确认", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty code toasts a prompt and keeps the dialog open.
                                        if (TextUtils.isEmpty((CharSequence) v.getTag())) ToastUtils.showShort("请输入激活码");
                                        else {
                                            dialog.dismiss();
                                            // The video's id, code, URL and title are all passed
                                            // along so the presenter has what openVideoIfValid
                                            // needs to open the right page.
                                            presenter.checkActivationCode(course.getId(), (String) v.getTag(), course.getVedioUrl(), course.getTitle());
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                } else {
                    DialogHelper.showServiceDialog(SYCCourseDetailActivity.this);
                }
            }
        });
        swipeTarget.setAdapter(adapter);
    }

    /**
     * TextUtils.equals accepts null, and the match is exact: null, "false" or "TRUE" all show the
     * wrong-code toast.
     */
    public void openVideoIfValid(String isValid, String url, String title) {
        if (TextUtils.equals(isValid, "true")) {
            startActivity(new Intent(SYCCourseDetailActivity.this, VideoWebViewActivity.class).putExtra("url", url).putExtra("title", title));
        } else {
            ToastUtils.showShort("激活码输入错误");
        }
    }

    public void appendCourses(List<CourseDetailEntity.CourseDetailBean> courses) {
        // A null or empty batch is ignored. Otherwise items are appended rather than replacing the
        // list, so repeated calls accumulate.
        if (courses != null && courses.size() > 0) {
            courseList.addAll(courses);
            adapter.notifyDataSetChanged();
        }
    }
}
