/*
 * Exposes four native operations that take and return strings, implemented in the mpc_hd_gg18
 * library and reached through one shared instance that getInstance creates on first use.
 */
package com.galvolia;

public class MpchdLib {
    private static MpchdLib INSTANCE;

    public static MpchdLib getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MpchdLib();
        }
        return INSTANCE;
    }

    public native String keygen(String data, String relayUrl, String param);

    public native String mkeygen(String data, String relayUrl, String mnemonicStr, String name, String param);

    public native String sign(String key, String data, String address, String relayUrl, String param, String hash);

    public native String signbatch(String key, String data, String address, String relayUrl, String param, String hash);

    static {
        // Runs once when the class is initialized, so the library is loaded before any native
        // method can be called.
        System.loadLibrary("mpc_hd_gg18");
    }
}
