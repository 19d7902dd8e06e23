/*
 * Callback contract for a request's progress: started, completed with a value, or failed with a
 * code.
 */
package com.brivevio.aclassmarble.api;

public interface ResponseProgressListner<T> {
    void onResponseInProgress();
    void onResponseCompleted(T t);
    void onResponseFailed(FailureCodes failureCodes);
}
