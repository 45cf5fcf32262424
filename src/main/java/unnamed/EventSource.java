package unnamed;

/**
 * The sender handed to EventListener.onEvent.
 */
public interface EventSource<T> {
}
