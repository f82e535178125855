/*
 * A single no-argument stop method, usable as a lambda target.
 */
package control;

public interface Stopper {
    void stop();
}
