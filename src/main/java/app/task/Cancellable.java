/*
 * Contract for work that accepts a long deadline and can be cancelled.
 */
package app.task;

public interface Cancellable {
    void setDeadline(long deadline);
    void cancel();
}
