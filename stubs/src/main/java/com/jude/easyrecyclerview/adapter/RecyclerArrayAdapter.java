// Stands in for Jude EasyRecyclerView's RecyclerArrayAdapter: own code written from its callers, over androidx RecyclerView.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Headers first (adapter positions 0..headers-1), then the items; getCount counts items only. */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    private static final int HEADER_TYPE = -1000;
    private final List<T> items = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    /**
     * The context argument is ignored in this stub, unlike the library's adapter, which keeps it
     * and hands it back from its own getContext.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void add(T item) {
        items.add(item);
        notifyItemInserted(headers.size() + items.size() - 1);
    }

    public void addAll(Collection<? extends T> c) {
        int start = headers.size() + items.size();
        items.addAll(c);
        notifyItemRangeInserted(start, c.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? HEADER_TYPE - position : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType > HEADER_TYPE) return OnCreateViewHolder(parent, viewType);
        // a header that makes no view throws, as in the library
        return new BaseViewHolder<Object>(headers.get(HEADER_TYPE - viewType).onCreateView(parent));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) headers.get(position).onBindView(holder.itemView);
        else holder.setData(items.get(position - headers.size()));
    }
}
