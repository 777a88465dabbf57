/*
 * Generic list-row holder. The constructor inflates layoutId against parent without attaching it,
 * then tags the new view with the holder so the row can be mapped back to it. getView finds each
 * child view by id once and caches it in a SparseArray. The many setters go through getView, cast
 * the result to the widget type they need, and return this for chaining. position and tag are
 * plain per-row fields the adapter may update.
 */
package com.Wf.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.common.widget.URLImageView;
import com.Wf.imageloader.loader.ImageLoader;

/**
 * 通用 ViewHolder基类
 *
 */
public class ViewHolder {
    /**
     * Cache from view id to child view, filled lazily by getView; an id that is not found stores
     * null, so its lookup repeats on the next call.
     */
    protected SparseArray<View> viewArray;
    protected Context mContext;
    /**
     * Holder-level tag, separate from the View tag that the constructor sets to this holder.
     */
    protected Object tag;
    protected View mConvertView;

    /**
     * @param context
     * @param parent
     * @param layoutId
     * @param position
     */
    public ViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.position = position;
        this.viewArray = new SparseArray<View>();

        // A fresh row view is inflated on every construction; attachToRoot false leaves attaching
        // it to the caller.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Tagging the view with the holder lets callers recover the holder from the view later.
        mConvertView.setTag(this);
    }

    /**
     * ViewHolder访问入口
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ViewHolder getViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Always returns a new holder with its own newly inflated view.
        return new ViewHolder(context, convertView, parent, layoutId, position);
    }

    /**
     * 获取当前视图
     *
     * @return
     */
    public View getConvertView() {
        return mConvertView;
    }


    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    protected int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 通过视图id获取视图
     *
     * @param viewId
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first call for an id runs findViewById and stores the result, and later calls for
        // that id return the cached view without searching again.
        View view = viewArray.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            viewArray.put(viewId, view);
        }
        // Unchecked cast: the caller's target type decides T, so asking for the wrong widget type
        // fails with ClassCastException at the assignment.
        return (T) view;
    }



    /**
     * 设置文本
     *
     * @param viewId
     * @param content
     * @return
     */
    public ViewHolder setText(int viewId, String content) {
        TextView tv = getView(viewId);
        tv.setText(content);
        return this;
    }


    public ViewHolder setText(int viewId, Spanned content) {
        TextView tv = getView(viewId);
        tv.setText(content);
        return this;
    }

    /**
     * 设置文本
     *
     * @param viewId
     * @param contentResId
     * @return
     */
    public ViewHolder setText(int viewId, int contentResId) {
        View v = getView(viewId);
        // Unlike the other setters, this one checks the type and does nothing for a view that is
        // not a TextView.
        if (v instanceof TextView) {
            ((TextView) v).setText(contentResId);
        }
        return this;
    }

    /**
     * 设置文本
     *
     * @param viewId
     * @param contentResId
     * @return
     */
    public ViewHolder setTextHint(int viewId, int contentResId) {
        // Works on any TextView, EditText included, since setHint is defined on TextView.
        TextView tv = getView(viewId);
        tv.setHint(contentResId);
        return this;
    }

    public ViewHolder setTextHint(int viewId, String contentStr) {
        TextView tv = getView(viewId);
        tv.setHint(contentStr);
        return this;
    }



    /**
     * @param flag
     * @return
     */
    public ViewHolder setEditFocusable(int viewId, boolean flag) {
        EditText edit = getView(viewId);
        edit.setFocusable(flag);
        return this;
    }

    /**
     * 设置图片结果
     *
     * @param viewId
     * @param resId
     * @return
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * This Bitmap overload shares the setImageResource name but calls setImageBitmap.
     */
    public ViewHolder setImageResource(int viewId, Bitmap bitmap) {
        ImageView iv = getView(viewId);
        iv.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView iv = getView(viewId);
        iv.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setImageScaleType(int viewId, ImageView.ScaleType type){
        ImageView iv = getView(viewId);
        iv.setScaleType(type);
        return this;
    }

    public ViewHolder setImageViewVisible(int viewId, Boolean bo) {
        ImageView iv = getView(viewId);
        // bo is a boxed Boolean and is unboxed here, so null throws NullPointerException.
        if (bo) {
            iv.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so a hidden image takes no layout space.
            iv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置字体颜色
     *
     * @param viewId
     * @param colorId
     * @return
     */
    public ViewHolder setTextColor(int viewId, int colorId) {
        TextView tv = getView(viewId);
        // colorId must be a color resource id; it is resolved through the Context's resources and
        // is not used as a raw ARGB value.
        tv.setTextColor(mContext.getResources().getColor(colorId));
        return this;
    }

    /**
     * 设置背景资源
     *
     * @param viewId
     * @param resId
     * @return
     */
    public ViewHolder setBackgroundResource(int viewId, int resId) {
        View view = getView(viewId);
        // Accepts any color or drawable resource id.
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置背景
     *
     * @param viewId
     * @param drawableId
     * @return
     */
    public ViewHolder setBackground(int viewId, int drawableId) {
        View view = getView(viewId);
        // drawableId is resolved to a Drawable first, through getDrawable and setBackground rather
        // than setBackgroundResource.
        Drawable drawable = mContext.getResources().getDrawable(drawableId);
        view.setBackground(drawable);
        return this;
    }





    /**
     * 设置网络图片
     *
     * @param viewId
     * @param httpUrl
     * @return
     */
    public ViewHolder setFrescoImageURI(int viewId, String httpUrl) {
        ImageView imageView = (ImageView) getView(viewId);
        // Loading is handed to ImageLoader with this holder's context; the request is built from
        // httpUrl and targets the view.
        ImageLoader.with(mContext).url(httpUrl).into(imageView);
        return this;
    }
    public ViewHolder setHttpsImageURI(int viewId, String httpUrl){
        // Delegates with a corner radius of 0.
        return setHttpsImageURI(viewId,httpUrl,0);

    }

    public ViewHolder setHttpsImageURI(int viewId, String httpUrl, int cornerRadius){
        // The view at viewId must be a URLImageView, otherwise the cast throws.
        URLImageView urlImageView = (URLImageView) getView(viewId);
        urlImageView.loadURL(httpUrl, cornerRadius);
        return this;
    }



    /**
     * 设置tag
     *
     * @param viewId
     * @param object
     * @return
     */
    public ViewHolder setTag(int viewId, Object object) {
        View view = getView(viewId);
        // Sets the child view's own tag, separate from the holder tag and the row view's tag.
        view.setTag(object);
        return this;
    }

    /**
     * 设置点击事件
     *
     * @param viewId
     * @param listener
     * @return
     */
    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    /**
     * 动态添加 editText 的 TextWatchListener
     *
     * @param viewId
     * @param textWatcher
     * @return
     */
    public ViewHolder addTextWatchListener(int viewId, TextWatcher textWatcher) {
        EditText view = getView(viewId);
        // Adds rather than replaces, so calling it again for the same EditText stacks watchers.
        view.addTextChangedListener(textWatcher);
        return this;
    }

    /**
     * @param viewId
     * @param status
     * @return
     */
    public ViewHolder setVisibility(int viewId, int status) {
        View v = getView(viewId);
        // status is passed straight through, so it should be View.VISIBLE, INVISIBLE or GONE.
        v.setVisibility(status);
        return this;
    }

    /**
     * @param viewId
     * @param visible
     * @return
     */
    public ViewHolder setVisibility(int viewId, boolean visible) {
        View v = getView(viewId);
        // false maps to GONE.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean TorF) {
        // Requires a CheckBox at viewId.
        CheckBox checkBox = getView(viewId);
        checkBox.setChecked(TorF);
        return this;
    }

    public ViewHolder setClickable(int viewId, boolean TorF) {
        View view = getView(viewId);
        view.setClickable(TorF);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean TorF) {
        View view = getView(viewId);
        view.setEnabled(TorF);
        return this;
    }

    public ViewHolder setListViewAdapter(int viewId, BaseAdapter adapter) {
        // Requires a ListView at viewId.
        ListView lv = getView(viewId);
        lv.setAdapter(adapter);
        return this;
    }
}
