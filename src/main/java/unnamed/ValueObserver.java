package unnamed;

/** Told each new value of what it observes. */
public abstract class ValueObserver<T> {

    /**
     * Called with each new value of what is observed.
     */
    public abstract void onChanged(T value);
}
