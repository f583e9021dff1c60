/*
 * Pins the server's public key: a chain passes only when its first certificate's encoded public
 * key, as lowercase hex, equals the stored string; any other key throws CertificateException and
 * ends the handshake.
 */
package com.fitnessmobileapps.fma.server.security;

import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class PubKeyManager implements X509TrustManager {

    private static final String PUB_KEY = "3059301306072a8648ce3d020106082a8648ce3d030107034200"
            + "0477a7b0b436837b07447298b4d3b452edcd6f7792e1dabdc636856eafbacf454f31256136f3436123"
            + "bf4b64e35f0284e4bfcfbff8838654834436e5d8a7580314";

    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        // Only the leaf certificate at index 0 is checked.
        byte[] key = chain[0].getPublicKey().getEncoded();
        // Signum 1 keeps the value non-negative, and toString(16) writes lowercase hex without
        // leading zeros, so the constant must use that same form.
        if (!PUB_KEY.equals(new BigInteger(1, key).toString(16))) {
            throw new CertificateException();
        }
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
