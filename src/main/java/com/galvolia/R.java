package com.galvolia;

public final class R {

    private R() {}

}
