/*
 * Read-only model of an error response that exposes a single integer error code.
 */
package com.galrelor.domain.apiModels;

public class ErrorCodeResponse {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
