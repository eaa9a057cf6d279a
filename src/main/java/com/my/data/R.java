package com.my.data;

public final class R {
    private R() {
    }
}
