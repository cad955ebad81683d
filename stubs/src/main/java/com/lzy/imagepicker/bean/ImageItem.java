// Stands in for lzy ImagePicker's ImageItem (the fork with a uri field): own code written from its callers.
package com.lzy.imagepicker.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** A picked image: file path and content uri. The uri is serialised as its text and rebuilt on reading. */
public class ImageItem implements Serializable {
    public String path;
    public transient Uri uri;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String s = (String) in.readObject();
        uri = s == null ? null : Uri.parse(s);
    }

    /** The file path (callers use it as such). */
    @Override
    public String toString() {
        return path;
    }
}
