// Stands in for Luban image compression: own code written from its callers, using android.graphics.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builder: load(file), ignoreBy(kb), filter(predicate), setCompressListener(listener), launch(). launch() calls
 * onStart, then on a worker thread decodes with sampling (longer side kept at 1280 px or more) and writes a
 * JPEG (quality 60) to cacheDir/luban_disk_cache; files not above ignoreBy KB, or refused by the filter, are
 * handed on as they are.
 */
public class Luban {
    private final Context context;
    private File file;
    private int ignoreKb = 100;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        // Each load replaces the previous file; Luban itself queues every loaded file and reports
        // each one.
        this.file = file;
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        this.filter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(out);
                        }
                    });
                } catch (final Throwable e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private File compress() throws IOException {
        if (file == null || !file.isFile()) throw new IOException("no image file: " + file);
        String path = file.getAbsolutePath();
        if ((filter != null && !filter.apply(path)) || file.length() <= ignoreKb * 1024L) return file;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(o);
        int longer = Math.max(o.outWidth, o.outHeight);
        // The sample size only doubles while the longer side would stay at 1280 px or more (4000
        // px: 4000/2=2000 keeps 2, 4000/4=1000 stops, giving 2000 px); Luban's own engine picks
        // its size from the aspect ratio and turns JPEGs upright from EXIF, which this stub does
        // not.
        o.inSampleSize = 1;
        while (longer / (o.inSampleSize * 2) >= 1280) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        Bitmap bmp = decode(o);
        if (bmp == null) throw new IOException("cannot decode " + path);
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            os.close();
            bmp.recycle();
        }
        return out;
    }

    private Bitmap decode(BitmapFactory.Options o) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, o);
        } finally {
            in.close();
        }
    }
}
