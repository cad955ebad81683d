// Stands in for BGABanner: own code written from its callers; a ViewPager of local drawables.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager showing the drawables given to setData. With setEnterSkipViewIdAndDelegate the enter view (found by id
 * from the root of this view) shows on the last page only and the skip view on the others; clicking either
 * calls the delegate.
 */
public class BGABanner extends FrameLayout {
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager pager;
    private final List<ImageView> pages = new ArrayList<>();
    private View enter, skip;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkip();
            }
        });
    }

    public void setData(BGALocalImageSize size, ImageView.ScaleType scaleType, int... resIds) {
        pages.clear();
        for (int id : resIds) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(scaleType);
            Bitmap bmp = decode(id, size);
            if (bmp != null) iv.setImageBitmap(bmp);
            else iv.setImageResource(id);
            pages.add(iv);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        updateEnterSkip();
    }

    private Bitmap decode(int id, BGALocalImageSize size) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), id, o);
        o.inSampleSize = 1;
        while (o.outWidth / o.inSampleSize > size.maxWidth || o.outHeight / o.inSampleSize > size.maxHeight) {
            if (o.outWidth / (o.inSampleSize * 2) < size.minWidth || o.outHeight / (o.inSampleSize * 2) < size.minHeight) break;
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), id, o);
    }

    public void setEnterSkipViewIdAndDelegate(int enterId, int skipId, final GuideDelegate delegate) {
        View root = getRootView();
        enter = root.findViewById(enterId);
        skip = root.findViewById(skipId);
        OnClickListener l = new OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onClickEnterOrSkip();
            }
        };
        if (enter != null) enter.setOnClickListener(l);
        if (skip != null) skip.setOnClickListener(l);
        updateEnterSkip();
    }

    private void updateEnterSkip() {
        boolean last = pager.getCurrentItem() >= pages.size() - 1;
        if (enter != null) enter.setVisibility(last ? VISIBLE : GONE);
        if (skip != null) skip.setVisibility(last ? GONE : VISIBLE);
    }
}
