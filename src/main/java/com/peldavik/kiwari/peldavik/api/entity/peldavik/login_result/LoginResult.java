/*
 * Jackson model of the login reply, shaped {"results": {"user": {...}}}. Read the user with
 * getResults().getUser(), checking each level for null when the reply lacks it. ignoreUnknown on
 * all three classes lets extra keys pass without failing.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.login_result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the chat server login: the signed-in user.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResult {

    /**
     * Null when the reply has no "results" key.
     */
    @JsonProperty("results")
    private Results results;

    public LoginResult() {
    }

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    /**
     * Middle level of the reply; only its "user" object is kept.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Results {

        @JsonProperty("user")
        private User user;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User {

        /**
         * Primitive long, so a missing "id" reads as 0, not null.
         */
        @JsonProperty("id")
        private long id;
        @JsonProperty("email")
        private String email;
        @JsonProperty("username")
        private String username;
        /**
         * The JSON key is "avatar_url", while the Java property is avatarUrl.
         */
        @JsonProperty("avatar_url")
        private String avatarUrl;
        /**
         * Maps the JSON key "rtKey" exactly, unlike the snake_case avatar_url.
         */
        @JsonProperty("rtKey")
        private String rtKey;
        /**
         * Holds the token string exactly as the server sends it; the model neither checks nor
         * changes it.
         */
        @JsonProperty("token")
        private String token;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getRtKey() {
            return rtKey;
        }

        public void setRtKey(String rtKey) {
            this.rtKey = rtKey;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
