/*
 * Callback interface that receives each published event together with the source that published
 * it.
 */
package unnamed;

public interface EventListener<T> {
    void onEvent(EventSource source, T event);
}
