/*
 * Adapts a list of LocationRetrievalVo to one-line rows reading start → end. The list is held by
 * reference, so changes to it show after notifyDataSetChanged.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalneno.ecard.entity.LocationRetrievalVo;

import java.util.List;

/**
 * The route search history: one "start → end" row per entry.
 */
public class RouteAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<LocationRetrievalVo> list;

    public RouteAdapter(Context context, List<LocationRetrievalVo> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LocationRetrievalVo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which makes the cast below valid; a
            // recycled row is reused as it is.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        LocationRetrievalVo vo = list.get(position);
        ((TextView) convertView).setText(vo.getStartLocation() + " → " + vo.getEndLocation());
        return convertView;
    }
}
