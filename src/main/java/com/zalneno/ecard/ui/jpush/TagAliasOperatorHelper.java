/*
 * One shared helper that turns a TagAliasBean into a JPush alias call. Null beans, beans without
 * isAliasAction, and actions other than 2 and 3 do nothing.
 */
package com.zalneno.ecard.ui.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Runs the JPush alias operation a TagAliasBean describes: action 2 sets the alias, 3 deletes it. Tags are not
 * used by the app.
 */
public class TagAliasOperatorHelper {
    private static final int ACTION_SET = 2;
    private static final int ACTION_DELETE = 3;
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null || !bean.isAliasAction) {
            return;
        }
        if (bean.action == ACTION_SET) {
            // The sequence is passed on so that JPush's result callback can be matched to this
            // request.
            JPushInterface.setAlias(context, sequence, bean.alias);
        } else if (bean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public boolean isAliasAction;
        public String alias;
    }
}
