/*
 * Pairs a user with READ or DELIVERED; both fields are fixed at construction.
 */
package com.peldavik.kiwari.appmaster.ui.messageinfo;

import com.peldavik.kiwari.appmaster.model.pojo.User;

/**
 * One row of the message info list: a member who has read the message or had it delivered. A
 * null user stands for a section with no one in it.
 */
public class UserStateViewModel {
    public enum State { READ, DELIVERED }

    private final User user;
    private final State state;

    public UserStateViewModel(User user, State state) {
        this.user = user;
        this.state = state;
    }

    public User getUser() {
        return user;
    }

    public State getState() {
        return state;
    }
}
