/*
 * Static helpers for Volley networking: building the SSL socket factory for TLS connections,
 * running a callback once a group of MBRequests has finished, and parsing a failed response body
 * into an ErrorCodeResponse. They share no state.
 */
package com.galrelor.connect.utils;

import android.os.Build;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.fitnessmobileapps.fma.server.security.PubKeyManager;
import com.fitnessmobileapps.fma.server.security.TLSSocketFactory;
import com.galrelor.contracts.interfaces.TaskCallback;
import com.galrelor.data.services.http.MBRequest;
import com.galrelor.dexus.util.util.SafeGson;
import com.galrelor.domain.apiModels.ErrorCodeResponse;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class MBVolleyUtils extends Volley {

    public static SSLSocketFactory getMboSslSocketFactory() {

        SSLSocketFactory factory;

        try {
            // Devices below Lollipop get TLSSocketFactory; newer ones get a TLS context whose only
            // trust manager is PubKeyManager.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                factory = new TLSSocketFactory();
            } else {
                TrustManager[] tm = new TrustManager[] {new PubKeyManager()};

                SSLContext context = SSLContext.getInstance("TLS");
                assert context != null;
                // Null key managers offer no client certificate; null randomness uses the default
                // source.
                context.init(null, tm, null);

                factory = context.getSocketFactory();

            }

        } catch (KeyManagementException bug) {
            throw new RuntimeException();
        } catch (NoSuchAlgorithmException bug) {
            throw new RuntimeException();
        }

        return factory;
    }

    public static void checkRequestsFinished(List<MBRequest<?>> reqs, TaskCallback<?> taskCallback) {
        // Returns at the first unfinished request, so the callback runs only when every request is
        // done; an empty list fires it at once.
        for (MBRequest<?> req : reqs) {
            if (!req.isDone()) {
                return;
            }
        }

        taskCallback.onTaskComplete();
    }

    public static ErrorCodeResponse getErrorResponseFromVolleyError(VolleyError volleyError) {
        ErrorCodeResponse errorCodeResponse = null;
        // Yields null when there is no error, no network response or an empty body.
        if (volleyError != null && volleyError.networkResponse != null
                && volleyError.networkResponse.data.length > 0) {
            // Bytes are decoded with the platform default charset.
            errorCodeResponse = SafeGson.
                fromJson(new String(volleyError.networkResponse.data), ErrorCodeResponse.class);
        }
        return errorCodeResponse;
    }
}
