/*
 * Volley request base that reports whether a response has been delivered, and marks itself
 * delivered before passing on an error, so isDone also returns true after a failure.
 */
package com.galrelor.data.services.http;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class MBRequest<T> extends Request<T> {

    public MBRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    public boolean isDone() {
        return hasHadResponseDelivered();
    }

    @Override
    public void deliverError(VolleyError error) {
        markDelivered();
        super.deliverError(error);
    }
}
