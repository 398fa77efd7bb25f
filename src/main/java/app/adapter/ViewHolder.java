/*
 * Holds one inflated list row and caches its child views by id, for adapter code that reuses rows.
 * obtain either inflates a new row or recovers the holder kept in the row's tag, then findView and
 * setText look up children through the cache.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    public int position;
    public SparseArray<View> views = new SparseArray<>();
    //每一个ItemView实例
    public View itemView;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        //1、itemView对象就是convertView的实例，在这个地方直接new出来，不再查看复用了
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Keeping the holder as the tag is what lets obtain find it again when this row comes back
        // as a convertView.
        itemView.setTag(this);
        this.position = position;
    }

    public static ViewHolder obtain(View convertView, Context context, ViewGroup parent, int layoutId, int position) {
        //2、如果是第一次进去，那么会直接new出来ViewHolder，进入到1
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Precondition: a non-null convertView must be a row created here, so its tag is a
        // ViewHolder. Any other tag fails the cast.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        //3、更新位置，并且返回 ViewHolder
        viewHolder.position = position;
        return viewHolder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // On a miss, findViewById runs once and the result is cached. The cast to T is unchecked,
        // so a wrong type fails at the caller.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * 设置String
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public View getItemView() {
        return itemView;
    }
}
