/*
 * Signals that work has finished, with no result; no member uses T.
 */
package com.galrelor.contracts.interfaces;

public interface TaskCallback<T> {

    void onTaskComplete();
}
