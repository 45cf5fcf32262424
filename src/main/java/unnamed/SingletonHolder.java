/*
 * Lazily creates a single shared SingletonHolder using double-checked locking. The volatile field
 * is read once without a lock, and only a null read enters the synchronized block, which checks
 * again before creating the instance.
 */
package unnamed;

/**
 * 单例。
 */
public class SingletonHolder implements Singleton {

    private static volatile SingletonHolder instance;

    private SingletonHolder() {

    }

    /**
     * 双重检验
     *
     * @return holder
     */
    public static SingletonHolder getInstance() {
        SingletonHolder holder = instance;
        if (holder == null) {
            synchronized (SingletonHolder.class) {
                holder = instance;
                if (instance == null) {
                    holder = new SingletonHolder();
                    instance = holder;
                }
            }
        }
        return holder;
    }

}
