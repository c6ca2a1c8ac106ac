/*
 * Extends the greenrobot EventBus with a public dispatch that delivers one queued event to its
 * subscription by reflection.
 */
package app.cache.key;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.EventBusException;

/**
 * The served EventBus, with the delivery of one queued item that the library keeps to its own
 * posters (QueueHandler and QueueDrainRunnable copy those).
 */
public class EventBus extends org.greenrobot.eventbus.EventBus {
    /** Calls the item's subscriber method with its event, unless the subscription has ended. */
    public void dispatch(QueueItem item) {
        CacheKey subscription = item.subscription;
        // An inactive subscription drops the event silently; the item is not requeued.
        if (subscription.active) {
            try {
                subscription.subscriberMethod.method.invoke(subscription.subscriber, item.event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Both reflection failures, including an exception thrown inside the subscriber,
                // surface as an unchecked EventBusException.
                throw new EventBusException(e);
            }
        }
    }
}
