package com.zalneno.ecard.toolkit;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的 Activity（BaseActivity 创建时加入、销毁时移除）
 */
public class ActivityTaskManager {

    private static final ActivityTaskManager INSTANCE = new ActivityTaskManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTaskManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭该类的所有实例
     */
    public void closeActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }
}
