/*
 * Shows course categories as swipeable cards under a sliding tab strip. initView styles the action
 * bar and asks the presenter for the courses. loadCourses refills the shared courses list, builds
 * one tab title per entry and installs a new CoursePagerAdapter that reads from that same list.
 * Each page loads its category icon with Glide and, when tapped, opens SYCCourseDetailActivity
 * with that category's id and name. The host must implement OnFragmentInteractionListener or
 * onAttach throws.
 */
package com.miritra.jimeihui.business.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.CourseBean;

import com.bumptech.glide.Glide;
import app.base.BaseFragment;
import app.config.AppConfig;

import app.presenter.CourseListPresenter;

import java.util.ArrayList;
import java.util.List;

public class SYCCourseFragment extends BaseFragment<CourseListPresenter> {
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tabs)
    public SlidingTabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    /**
     * Created once in the constructor and never reassigned. The pager adapter reads it directly
     * for its count, titles and click data.
     */
    public List<CourseBean> courses;

    public static SYCCourseFragment newInstance() {
        SYCCourseFragment fragment = new SYCCourseFragment();
        return fragment;
    }

    public SYCCourseFragment() {
        courses = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("COURSE_FRAGMENT_GET_COURSE");
        return tags;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The interface declares no methods, so this check only enforces the host's type. A host
        // without it fails with a RuntimeException that names the host.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                                               + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void initView(View view) {
        AndroidBarUtils.setBarPaddingTop(activity, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        tvTitle.setText("课件");
        tvTitle.setTextColor(Color.BLACK);

        presenter.getCourses();
    }

    public void loadCourses(List<CourseBean> courses) {
        // Cleared before copying, so each load replaces the previous courses rather than adding to
        // them.
        this.courses.clear();
        if (courses != null && courses.size() > 0) {
            this.courses.addAll(courses);
            if (this.courses != null) {
                // Titles follow list order. For example, three courses give titles[0..2] from
                // their type names, matching getPageTitle for the same positions.
                String[] titles = new String[this.courses.size()];
                for (int i = 0; i < this.courses.size(); i++) {
                    titles[i] = this.courses.get(i).getTypeName();
                }
                // Keeps up to two pages on each side of the current one alive instead of
                // rebuilding them.
                viewPager.setOffscreenPageLimit(2);
                CoursePagerAdapter adapter = new CoursePagerAdapter();
                viewPager.setAdapter(adapter);
                tabs.setViewPager(viewPager, titles);
            }
        }
    }

    public interface OnFragmentInteractionListener {
    }

    public class CoursePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return courses.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return courses.get(position).getTypeName();
        }

        // Pages are narrower than the pager so the next page peeks in
        @Override
        public float getPageWidth(int position) {
            // Each page takes 0.9 of the pager's width, so the next page's edge shows beside the
            // current one.
            return 0.9F;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent; the page is added to the container explicitly before it
            // is returned.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_course_tab, null, false);
            ImageView iv = view.findViewById(R.id.imgCourse);
            // The icon URL is the configured image base URL followed by the course's icon path.
            // ic_empty shows while loading and on failure.
            Glide.with(getContext()).load(AppConfig.getInstance().imageBaseUrl + courses.get(position).getIconUrl()).placeholder(R.mipmap.ic_empty).error(R.mipmap.ic_empty).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SYCCourseDetailActivity.class);
                    // The list is read at click time using the captured position, so the extras
                    // come from whatever course is there when the tap happens.
                    intent.putExtra("course_id", courses.get(position).getId());
                    intent.putExtra("course_name", courses.get(position).getTypeName());
                    startActivity(intent);
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough here.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
