// Stands in for BGABanner's BGALocalImageSize: own code written from its callers.
package cn.bingoogolapple.bgabanner;

/** Decode bounds for local images: sampled down toward max, never below min. */
public class BGALocalImageSize {
    final int maxWidth, maxHeight, minWidth, minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, int minWidth, int minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
