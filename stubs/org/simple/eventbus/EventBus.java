// Stand-in for AndroidEventBus (org.simple.eventbus.EventBus): a process-wide bus. A registered
// object's @Subscriber methods (its own and its superclasses', private ones too) receive every
// event whose type fits their single parameter (primitives as their boxes) and whose tag equals
// theirs. Delivery runs on the main looper, posted after the current message. Sticky events are
// kept and handed to objects that register with registerSticky until they are removed.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventBus {

    /** The tag of posts and subscribers that name none. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    private static final Map<Class<?>, Class<?>> BOXES = new HashMap<>();

    static {
        BOXES.put(boolean.class, Boolean.class);
        BOXES.put(byte.class, Byte.class);
        BOXES.put(char.class, Character.class);
        BOXES.put(short.class, Short.class);
        BOXES.put(int.class, Integer.class);
        BOXES.put(long.class, Long.class);
        BOXES.put(float.class, Float.class);
        BOXES.put(double.class, Double.class);
    }

    /** One subscriber method of one registered object. */
    private static final class Subscription {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final String tag;

        Subscription(Object target, Method method, Class<?> eventType, String tag) {
            this.target = target;
            this.method = method;
            this.eventType = eventType;
            this.tag = tag;
        }
    }

    /** A kept sticky event and its tag. */
    private static final class StickyEvent {
        final Object event;
        final String tag;

        StickyEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final List<StickyEvent> stickyEvents = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    private void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> found = findSubscriptions(subscriber);
        synchronized (this) {
            if (!subscriptionsOf(subscriber).isEmpty()) {
                return;
            }
            subscriptions.addAll(found);
        }
    }

    /** Registers and then hands the object every kept sticky event that fits one of its methods. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        List<StickyEvent> kept;
        synchronized (this) {
            kept = new ArrayList<>(stickyEvents);
        }
        for (StickyEvent sticky : kept) {
            for (Subscription subscription : subscriptionsOf(subscriber)) {
                if (fits(subscription, sticky.event, sticky.tag)) {
                    deliver(subscription, sticky.event);
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        Iterator<Subscription> it = subscriptions.iterator();
        while (it.hasNext()) {
            if (it.next().target == subscriber) {
                it.remove();
            }
        }
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        List<Subscription> current;
        synchronized (this) {
            current = new ArrayList<>(subscriptions);
        }
        for (Subscription subscription : current) {
            if (fits(subscription, event, tag)) {
                deliver(subscription, event);
            }
        }
    }

    /** Keeps the event for later registerSticky calls and posts it to the present subscribers. */
    public void postSticky(Object event, String tag) {
        if (event == null) {
            return;
        }
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        synchronized (this) {
            stickyEvents.add(new StickyEvent(event, tag));
        }
        post(event, tag);
    }

    /** Drops the kept sticky events of this type under this tag. */
    public synchronized void removeStickyEvent(Class<?> eventType, String tag) {
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        Iterator<StickyEvent> it = stickyEvents.iterator();
        while (it.hasNext()) {
            StickyEvent sticky = it.next();
            if (eventType.isInstance(sticky.event) && tag.equals(sticky.tag)) {
                it.remove();
            }
        }
    }

    private synchronized List<Subscription> subscriptionsOf(Object subscriber) {
        List<Subscription> result = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            if (subscription.target == subscriber) {
                result.add(subscription);
            }
        }
        return result;
    }

    private static boolean fits(Subscription subscription, Object event, String tag) {
        return subscription.tag.equals(tag) && subscription.eventType.isInstance(event);
    }

    /** The object's @Subscriber methods, from its class up to the first framework class. */
    private static List<Subscription> findSubscriptions(Object subscriber) {
        List<Subscription> result = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        Class<?> type = subscriber.getClass();
        while (type != null && !isFrameworkClass(type.getName())) {
            for (Method method : type.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                Class<?> parameter = method.getParameterTypes()[0];
                String signature = method.getName() + "(" + parameter.getName() + ")";
                if (seen.contains(signature)) {
                    continue; // overridden in a subclass, already taken from there
                }
                seen.add(signature);
                method.setAccessible(true);
                Class<?> eventType = BOXES.containsKey(parameter) ? BOXES.get(parameter) : parameter;
                result.add(new Subscription(subscriber, method, eventType, annotation.tag()));
            }
            type = type.getSuperclass();
        }
        return result;
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    /** Runs the method on the main looper, unless its object has been unregistered meanwhile. */
    private void deliver(final Subscription subscription, final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (EventBus.this) {
                    if (!subscriptions.contains(subscription)) {
                        return;
                    }
                }
                try {
                    subscription.method.invoke(subscription.target, event);
                } catch (InvocationTargetException e) {
                    Log.e(TAG, "subscriber " + subscription.method + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "subscriber " + subscription.method + " not callable", e);
                }
            }
        });
    }
}
