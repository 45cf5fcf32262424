/*
 * Keeps a set of listeners and passes each published event to all of them, with this publisher
 * given as the source. A listener added twice is kept once, and the HashSet does not fix the order
 * in which listeners are called.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class EventPublisher<T> implements EventSource<T>{

    protected Set<EventListener<T>> listeners;

    public EventPublisher(){
        listeners = new HashSet<>();
    }

    public void addListener( EventListener<T> listener ) {
        listeners.add( listener );
    }

    public boolean removeListener( EventListener<T> listener ){
        return listeners.remove( listener );
    }


    public void notifyListeners(T event){
        for(EventListener<T> listener : listeners){
            listener.onEvent(this, event);
        }
    }
}
