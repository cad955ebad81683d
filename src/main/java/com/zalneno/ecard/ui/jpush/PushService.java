/*
 * Subclasses JPush's JCommonService and adds nothing, so the SDK class supplies all behavior.
 */
package com.zalneno.ecard.ui.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
