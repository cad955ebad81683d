// Stands in for lzy ImagePicker's ImagePicker settings: own code written from its callers.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/** Settings read by ImageGridActivity; its result is RESULT_CODE_ITEMS with an ArrayList<ImageItem> under EXTRA_RESULT_ITEMS. */
public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;
    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private boolean multiMode = true;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** The grid offers no camera tile: nothing to set. */
    public void setShowCamera(boolean showCamera) {
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /** The grid does not crop: nothing to set. */
    public void setCrop(boolean crop) {
    }
}
