package observable;

/** Holds the last value handed to it. */
public final class ObservableValue {
    private Object value;

    public Object get() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}
