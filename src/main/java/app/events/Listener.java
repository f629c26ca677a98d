/*
 * Callback contract with three methods: one finish signal, one for plain messages, and one for
 * error text.
 */
package app.events;

public interface Listener {
    void onFinish();
    void onMessage(String message);
    void onError(String message);
}
