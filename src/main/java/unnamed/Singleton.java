package unnamed;

/**
 * Marks a class that has one instance per process.
 */
public interface Singleton {
}
