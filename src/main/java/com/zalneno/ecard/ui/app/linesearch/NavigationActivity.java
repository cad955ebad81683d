package com.zalneno.ecard.ui.app.linesearch;

/**
 * Only its simple name is used, as the log tag of the line search screens.
 */
class NavigationActivity {
}
