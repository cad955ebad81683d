/*
 * List adapter that shows each PoiInfo's name in a one-line platform row. setData replaces the
 * backing list and tells the list view to redraw.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * One place name per row. setData swaps the list reference, so adapters built over the same
 * list never change each other's rows.
 */
public class AddressAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<PoiInfo> list;

    public AddressAdapter(Context ctx, List<PoiInfo> list) {
        this.list = list;
        mInflater = LayoutInflater.from(ctx);
    }

    public void setData(List<PoiInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so after setData they say nothing about which place a row
        // holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its text is replaced.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}
