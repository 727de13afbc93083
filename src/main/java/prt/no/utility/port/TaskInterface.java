/*
 * Contract for a task that yields a T, with result and failure callbacks.
 */
package prt.no.utility.port;

public interface TaskInterface<T> {
    T doTask();

    void feedBack(T tt);

    void error();
}
