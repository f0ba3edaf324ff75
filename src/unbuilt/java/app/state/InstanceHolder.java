/*
 * Holds a volatile static instance slot and a shared Marker object, neither used within this
 * class.
 */
package app.state;

public final class InstanceHolder {
    public static volatile InstanceHolder instance;


    public static final class Marker {
    }

    public static final Marker marker = new Marker();

}
