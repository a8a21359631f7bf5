/* Stand-in for the chat SDK's signed-in account (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.data.model;

import org.json.JSONObject;

public class PeldavikAccount {
    private final String email, username, avatar, token;

    public PeldavikAccount(String email, String username, String avatar, String token) {
        this.email = email; this.username = username; this.avatar = avatar; this.token = token;
    }

    public String getEmail() { return email; }
    public String getUsername() { return username; }
    public String getAvatar() { return avatar; }
    public String getToken() { return token; }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("email", email).put("username", username).put("avatar_url", avatar).put("token", token);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public static PeldavikAccount fromJson(JSONObject o) {
        return new PeldavikAccount(o.optString("email"), o.optString("username"), o.optString("avatar_url"), o.optString("token"));
    }
}
