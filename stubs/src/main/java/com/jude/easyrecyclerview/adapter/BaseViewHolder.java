// Stands in for Jude EasyRecyclerView's BaseViewHolder: own code written from its callers, over androidx RecyclerView.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Inflates res into parent's layout params, not attached. */
    public BaseViewHolder(ViewGroup parent, int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** Called with the row's item on each bind. */
    public void setData(M data) {
    }
}
