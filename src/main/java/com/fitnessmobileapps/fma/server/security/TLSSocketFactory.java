/*
 * Adds nothing of its own and inherits all behaviour from NetCipher's TlsOnlySocketFactory.
 */
package com.fitnessmobileapps.fma.server.security;

import info.guardianproject.netcipher.client.TlsOnlySocketFactory;

public class TLSSocketFactory extends TlsOnlySocketFactory {
}
