package com.jalvodex.id.jalvevio.mvvm.data;

/*
    Enum class for network state
*/
public enum Status {
    RUNNING,
    SUCCESS,
    FAILED,
    NO_DATA
}
