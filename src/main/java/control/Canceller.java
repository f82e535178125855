/*
 * A single no-argument cancel method, usable as a lambda target.
 */
package control;

public interface Canceller {
    void cancel();
}
