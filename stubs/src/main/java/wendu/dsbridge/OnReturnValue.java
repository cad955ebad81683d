// Stands in for DSBridge's OnReturnValue: own code written from its callers and the dsbridge 3.1.4 JS protocol.
package wendu.dsbridge;

/** Receives the value a page handler returned (a String, or null; other JSON values as their JSON text). */
public interface OnReturnValue<T> {
    void onValue(T value);
}
