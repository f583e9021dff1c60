/*
 * Checks key pinning against two PKCS#12 keystores, and checks two MBVolleyUtils helpers: an empty
 * request batch completing, and reading an error code from an error response body.
 */
package com.galrelor.connect.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.fitnessmobileapps.fma.server.security.PubKeyManager;

import java.io.File;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Test;

public class MBVolleyUtilsTest {

    private static void checkServerKey(String path) throws Exception {
        // Both keystores must open with the same password and hold the certificate under the alias
        // server, and getInstance(File, char[]) detects the store type.
        KeyStore store = KeyStore.getInstance(new File(path), "changeit".toCharArray());
        X509Certificate[] chain = {(X509Certificate) store.getCertificate("server")};
        new PubKeyManager().checkServerTrusted(chain, "EC");
    }

    @Test
    public void trustsThePinnedKey() throws Exception {
        checkServerKey("stubs/server.p12");
    }

    @Test(expected = CertificateException.class)
    public void refusesAnotherKey() throws Exception {
        checkServerKey("src/test/resources/other.p12");
    }

    @Test
    public void emptyBatchCompletesAtOnce() {
        // A one-element array lets the lambda count calls, because captured locals must be
        // effectively final.
        int[] done = {0};
        MBVolleyUtils.checkRequestsFinished(new ArrayList<>(), () -> done[0]++);
        // An empty list must fire the callback exactly once, straight away.
        Assert.assertEquals(1, done[0]);
    }

    @Test
    public void readsErrorBody() {
        VolleyError error = new VolleyError(new NetworkResponse("{\"errorCode\":42}".getBytes()));
        Assert.assertEquals(42,
                MBVolleyUtils.getErrorResponseFromVolleyError(error).getErrorCode());
    }
}
