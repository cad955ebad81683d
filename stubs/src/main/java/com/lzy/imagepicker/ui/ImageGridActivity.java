// Stands in for lzy ImagePicker's ImageGridActivity: own code written from its callers; views built in code.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

/**
 * Grid (id android.R.id.list) of the device's images from MediaStore, newest first, drawn with the ImagePicker's
 * ImageLoader. Single mode: a tap returns that image. Multi mode: taps toggle, the button (android.R.id.button1)
 * returns the chosen ones. Result: RESULT_CODE_ITEMS with ArrayList<ImageItem> under EXTRA_RESULT_ITEMS; nothing
 * chosen = cancelled.
 */
public class ImageGridActivity extends Activity {
    private final ArrayList<ImageItem> items = new ArrayList<>();
    private final ArrayList<ImageItem> chosen = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean multi = ImagePicker.getInstance().isMultiMode();
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (multi) {
            Button done = new Button(this);
            done.setId(android.R.id.button1);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(chosen);
                }
            });
            root.addView(done);
        }
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(3);
        grid.setAdapter(adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = (ImageView) convertView;
                if (iv == null) {
                    iv = new ImageView(ImageGridActivity.this);
                    iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setBackgroundColor(Color.LTGRAY);
                }
                ImageItem item = items.get(position);
                iv.setAlpha(chosen.contains(item) ? 0.4f : 1f);
                ImageLoader loader = ImagePicker.getInstance().getImageLoader();
                if (loader != null) loader.displayImage(ImageGridActivity.this, item.path, iv, size, size);
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = items.get(position);
                if (!multi) {
                    chosen.add(item);
                    finishWith(chosen);
                } else if (!chosen.remove(item)) {
                    // Multi mode here has no cap on how many images can be chosen, unlike the
                    // library, whose picker stops at its select limit.
                    chosen.add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String perm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{perm}, 1);
        } else {
            load();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) load();
    }

    private void load() {
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor c = getContentResolver().query(base, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c == null) return;
        try {
            while (c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.uri = ContentUris.withAppendedId(base, c.getLong(0));
                item.path = c.getString(1);
                items.add(item);
            }
        } finally {
            c.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void finishWith(ArrayList<ImageItem> list) {
        if (!list.isEmpty()) setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, list));
        finish();
    }
}
