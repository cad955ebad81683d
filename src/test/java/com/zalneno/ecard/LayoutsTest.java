/*
 * Lists every file in the project layout folder, strips the .xml suffix to get the resource name,
 * looks up its id and inflates it into a throwaway FrameLayout without attaching it.
 */
package com.zalneno.ecard;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** Every project layout (src/main/res/layout) inflates under the app theme. */
public class LayoutsTest extends AppCase {

    @Test
    public void everyProjectLayoutInflates() {
        // Wrapped in AppTheme so theme attributes used by the layouts resolve.
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        for (String f : new File("src/main/res/layout").list()) {
            String name = f.substring(0, f.length() - ".xml".length());
            int id = c.getResources().getIdentifier(name, "layout", c.getPackageName());
            // An id of 0 means no layout resource has that name; the name is the failure message.
            assertNotEquals(name, 0, id);
            assertNotNull(name, LayoutInflater.from(c).inflate(id, new FrameLayout(c), false));
        }
    }
}
