/*
 * One-method callback, so a lambda can receive each event of type T.
 */
package unnamed;

/**
 * Receives the events a screen subscribed to with subscribeEvent.
 */
public interface EventCallback<T> {
    void call(T event);
}
