/*
 * Shows a list of strings in a full-screen drop-down popup, highlights the most recently chosen
 * row, and reports each tap through the MySelectPopupWindow callback. The constructor inflates the
 * layout, attaches the adapter and builds the popup. A touch on the ll container dismisses it
 * without a selection. setMySelectPopupWindow must be called before any row is tapped, because the
 * click handler calls the callback directly. The context must be an Activity, since
 * setBackgroundAlpha casts it.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalneno.ecard.R;

import java.util.List;

public class SelectPopupWindow {
    private Context mContext;
    private MySelectPopupWindow mySelectPopupWindow;
    private LayoutInflater layoutInflater;
    private List<String> data;
    private PopupWindow popupWindow;
    /**
     * Starts at 0, so the first row is highlighted before any tap. It is set only by a row click.
     */
    private int selected;
    private ListView listView;
    private LinearLayout linearLayout;

    public SelectPopupWindow(List<String> data, Context mContext) {
        this.mContext = mContext;
        // popupWindow is still null in a new instance, so this block runs every time the
        // constructor does.
        if (popupWindow == null) {
            layoutInflater = LayoutInflater.from(mContext);
            // The list is kept by reference, and the adapter reads it each time rows are drawn.
            this.data = data;
            View view = layoutInflater.inflate(R.layout.pop_view, null);
            listView = (ListView) view.findViewById(R.id.listView);
            linearLayout = (LinearLayout) view.findViewById(R.id.ll);
            listView.setAdapter(new MyBaseAdpter());
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.popwindow_anim);
            // A non-null background together with outside-touchable lets touches outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Returning true consumes the touch, so any touch on the container closes the popup
            // without calling the callback.
            linearLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        }
    }

    public void setMySelectPopupWindow(MySelectPopupWindow mySelectPopupWindow) {
        this.mySelectPopupWindow = mySelectPopupWindow;
    }

    /**
     * Sets the window alpha and adds the dim flag. Both callers pass 1f, so the activity window
     * stays fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha, Context mContext) {
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void show(View parent) {
        setBackgroundAlpha(1f, mContext);
        popupWindow.showAsDropDown(parent);
    }

    public interface MySelectPopupWindow {
        void itemOnclick(int position, String selectStyle);
    }

    public class MyBaseAdpter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView holderView;
            if (convertView == null) {
                holderView = new HolderView();
                convertView = layoutInflater.inflate(R.layout.pop_view_item, null);
                holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            String text = data.get(position);
            holderView.tv_time.setText(text);
            // Only the row equal to selected gets the first color; every other row, including a
            // recycled one, is reset to the second.
            if (position == selected) {
                holderView.tv_time.setTextColor(Color.parseColor("#ff6d00"));
            } else {
                holderView.tv_time.setTextColor(Color.parseColor("#333333"));
            }
            // A new listener per bind captures this row's position and text, so a recycled view
            // reports its current item.
            holderView.tv_time.setOnClickListener(new MyOnClickListener(position, text));
            return convertView;
        }

        public class HolderView {
            TextView tv_time;
        }

        public class MyOnClickListener implements View.OnClickListener {
            private int postion;
            private String selectStyle;

            public MyOnClickListener(int postion, String selectStyle) {
                this.postion = postion;
                this.selectStyle = selectStyle;
            }

            @Override
            public void onClick(View v) {
                // The selection is stored before the callback and the redraw, so the callback
                // reads the new index and the list highlights the tapped row. The window alpha is
                // then restored and the popup dismissed.
                selected = postion;
                mySelectPopupWindow.itemOnclick(selected, selectStyle);
                notifyDataSetChanged();
                setBackgroundAlpha(1f, mContext);
                popupWindow.dismiss();
            }
        }
    }

}
