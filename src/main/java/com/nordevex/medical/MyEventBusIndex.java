/*
 * Supplies EventBus with prebuilt subscriber data as a SubscriberInfoIndex, mapping each listed
 * subscriber class to its handler method name, event type and thread mode. The static initializer
 * fills the map once through putIndex, and getSubscriberInfo afterwards only reads it. All six
 * entries deliver on the main thread.
 */
package com.nordevex.medical;

import com.nordevex.medical.bean.EventBusBean;
import com.nordevex.medical.bean.EventBusCarrier;
import com.nordevex.medical.other.EventBusManager;
import com.nordevex.medical.ui.activity.ui.HZ.HZDTFFActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJKYJActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSHomeActivity;
import com.nordevex.medical.ui.fragment.userFragment.HomeFragment;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a subclass has no entry of its own.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();

        // The true flag tells EventBus to also check superclasses; handler methods are named by
        // string, so renaming one without updating its string here breaks that entry.
        putIndex(new SimpleSubscriberInfo(HZDTFFActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleEvent", EventBusCarrier.class, ThreadMode.MAIN),
        }));

        // HZJKYJActivity, NewHomeFragment, ZZYSHomeActivity and HomeFragment each register a
        // method named MessageEventBus for EventBusBean events.
        putIndex(new SimpleSubscriberInfo(HZJKYJActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("MessageEventBus", EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NewHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("MessageEventBus", EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ZZYSHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("MessageEventBus", EventBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("MessageEventBus", EventBusBean.class, ThreadMode.MAIN),
        }));

        // The event type here is EventBusManager itself, so only posts of that class reach
        // onEventBus.
        putIndex(new SimpleSubscriberInfo(EventBusManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBus", EventBusManager.class, ThreadMode.MAIN),
        }));

    }

    /**
     * HashMap.put replaces any earlier entry for the same class.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Yields null for any class not listed, for example a subclass of HomeFragment.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
