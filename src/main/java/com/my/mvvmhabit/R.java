package com.my.mvvmhabit;

public final class R {

    private R() {

    }

}
