/*
 * Holds the two tokens returned by phone verification. PeldavikAuthServiceOkHttpImpl fills it by
 * hand from the access_token and identity_token keys. It later sends the access token as the
 * Authorization header and posts the identity token to sign in.
 */
package com.peldavik.kiwari.peldavik.api.entity.verification_result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the OTP verification: the tokens of the session.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VerificationResult {

    @JsonProperty("access_token")
    private String accessToken;
    @JsonProperty("identity_token")
    private String identityToken;

    public VerificationResult() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIdentityToken() {
        return identityToken;
    }

    public void setIdentityToken(String identityToken) {
        this.identityToken = identityToken;
    }

}
