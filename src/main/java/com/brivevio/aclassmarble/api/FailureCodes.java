/*
 * Reasons a request is reported as failed through onResponseFailed.
 */
package com.brivevio.aclassmarble.api;

public enum FailureCodes {
    NO_INTERNET,
    RESPONSE_NULL,
    API_ERROR,
    STATUS_0
}
