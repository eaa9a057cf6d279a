/*
 * Checks the request signing done by the app's interceptor in EasyHttp's OkHttp client. A copy of
 * that client gets one more interceptor that records each request and answers with canned JSON, so
 * no connection is made. The first answer is a login result and later ones an empty success. The
 * login's pubkey and did headers are compared with values derived from the private key that
 * EasyHttpUtils holds, and the second request's signature is verified. BASE_URL is changed for the
 * run and restored afterwards.
 */
package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.my.data.BaseHost;
import com.my.data.util.EasyHttpUtils;
import com.zhouyou.http.EasyHttp;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.bitcoinj.core.ECKey;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.utils.Numeric;

/**
 * EasyHttpUtils' interceptor (installed by MyApplication.onCreate) with the ChainLib stand-in:
 * login carries pubkey + did, the next request carries x-brivovik-sign = hex(r||s) of ECDSA
 * secp256k1 over SHA-256 of the digest text, verifiable with that pubkey. A last interceptor
 * records what the app's interceptor passes on and answers in place of a server (no network).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {
    /**
     * Captured when the instance is built. JUnit builds a new instance for each test method, so
     * restore puts back the URL that this test found.
     */
    private final String savedBase = BaseHost.BASE_URL;

    @After
    public void restore() {
        BaseHost.BASE_URL = savedBase;
    }

    private static String sha256Hex(String text) throws Exception {
        return Numeric.toHexStringNoPrefix(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void loginSendsPubkeyAndDidThenRequestsAreSigned() throws Exception {
        // Port 9 on loopback. The recording interceptor answers every call, so nothing listens
        // there.
        BaseHost.BASE_URL = "http://127.0.0.1:9";
        List<Request> seen = new ArrayList<>();
        OkHttpClient client = EasyHttp.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            seen.add(chain.request());
            String body = seen.size() == 1
                    ? "{\"code\":\"00000\",\"msg\":\"\",\"data\":{\"userId\":1,\"email\":\"a@b.c\",\"tokenName\":\"Authorization\",\"tokenValue\":\"t-1\",\"deviceId\":\"d-1\"}}"
                    : "{\"code\":\"00000\",\"msg\":\"\",\"data\":{}}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build();

        client.newCall(new Request.Builder().url(BaseHost.BASE_URL + BaseHost.LOGIN + "?email=a@b.c&password=x").build()).execute().close();
        Request login = seen.get(0);
        String pubkey = login.header("pubkey");
        assertNotNull(pubkey);
        String secret = EasyHttpUtils.Companion.getPrivateKey();
        // pubkey must be the hex of the public key bitcoinj derives from the stored private key.
        // did must be the SHA-256 hex of that private key's hex text.
        assertEquals(Numeric.toHexStringNoPrefix(ECKey.fromPrivate(Numeric.hexStringToByteArray(secret)).getPubKey()), pubkey);
        assertEquals(sha256Hex(secret), login.header("did"));
        // The login request itself carries no signature header.
        assertNull(login.header("x-brivovik-sign"));

        client.newCall(new Request.Builder().url(BaseHost.BASE_URL + "/wallet/list?page=1").build()).execute().close();
        String sign = seen.get(1).header("x-brivovik-sign");
        assertNotNull(sign);
        // 128 hex characters are 64 bytes: r and s of 32 bytes each, split at character 64 below.
        assertEquals(128, sign.length());
        // The signed text is JSON with the host (no port) and the path with its query string.
        String text = "{\"host\":\"127.0.0.1\",\"path\":\"/wallet/list?page=1\"}";
        // bitcoinj verifies DER signatures, so r and s are re-encoded and checked, using only the
        // public key, against the SHA-256 of the text.
        ECKey.ECDSASignature ecdsa = new ECKey.ECDSASignature(new BigInteger(sign.substring(0, 64), 16), new BigInteger(sign.substring(64), 16));
        assertTrue(ECKey.fromPublicOnly(Numeric.hexStringToByteArray(pubkey))
                .verify(Numeric.hexStringToByteArray(sha256Hex(text)), ecdsa.encodeToDER()));
    }
}
