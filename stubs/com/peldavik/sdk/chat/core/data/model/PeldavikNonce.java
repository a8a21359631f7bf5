/* Stand-in for the chat SDK's identity-token nonce (com.peldavik.sdk, missing): written from AuthViewModel. */
package com.peldavik.sdk.chat.core.data.model;

public class PeldavikNonce {
    private final String nonce;

    public PeldavikNonce(String nonce) { this.nonce = nonce; }

    public String getNonce() { return nonce; }
}
