package com.zalneno.ecard;

import com.zalneno.ecard.ui.app.library.LibraryDetailsActivity;
import com.zalneno.ecard.ui.app.library.LibraryListActivity;

import org.junit.Test;

public class SmokeTest extends AppCase {
    @Test
    public void library() {
        LibraryDetailsActivity a = open(LibraryDetailsActivity.class);
        page(web(a), "libraryList", null);
        follow(a, LibraryListActivity.class);
    }
}
