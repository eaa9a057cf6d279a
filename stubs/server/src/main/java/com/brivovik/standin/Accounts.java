// Stands in for the app's backend: accounts and sign-in (register, log in with email and Google
// step-up codes, Google binding, email change, profile, devices, transaction password, uploads,
// settings and dictionaries) and the check of each signed request (x-brivovik-sign). Paths are the
// app's BaseHost constants.
package com.brivovik.standin;

import at.favre.lib.crypto.bcrypt.BCrypt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Pattern;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import org.apache.commons.text.StringEscapeUtils;
import org.bitcoinj.core.ECKey;
import org.bouncycastle.util.encoders.Hex;

final class Accounts {
    static final String EMAIL_PATTERN = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private final BackendStandIn s;

    Accounts(BackendStandIn s) {
        this.s = s;
    }

    void register() {
        s.open("GET", "/config/dictData", this::dictData);
        s.open("GET", "/config/updateVersion/latest", this::versionUpdate);
        s.open("GET", "/config/config", this::config);
        s.open("GET", "/account/user/registered", this::registered);
        s.open("POST", "/account/user", this::registerUser);
        s.open("GET", "/account/user/token", this::login);
        s.open("GET", "/account/captcha/email", s::sendEmail);
        s.auth("GET", "/account/user/email/desensitization", c -> BackendStandIn.ok(BackendStandIn.mask(c.param("email", ""))));
        s.auth("GET", "/account/user/getSecret", c -> secret(c, false));
        s.auth("GET", "/account/user/getSecret1", c -> secret(c, true));
        s.auth("GET", "/account/user/google/verify", this::bindGoogle);
        s.auth("GET", "/account/user/reset/google", this::changeGoogle);
        s.auth("PUT", "/account/user/email", this::changeEmail);
        s.auth("PUT", "/account/user/out", this::logout);
        s.auth("GET", "/account/user/photo/list", this::avatarList);
        s.auth("PUT", "/account/user/profilePhoto", this::changeAvatar);
        s.auth("PUT", "/account/user/name", this::rename);
        s.auth("POST", "/account/file/upload", this::upload);
        s.auth("POST", "/account/user/trans/pwd", this::setTransPwd);
        s.auth("PUT", "/account/user/trans/pwd", this::resetTransPwd);
        s.auth("GET", "/account/user/device/page", this::devices);
        s.auth("DELETE", "/account/user/device", this::deleteDevice);
        s.auth("GET", "/account/fiat/price", c -> {
            JsonObject o = new JsonObject();
            s.fiatRates.forEach(o::addProperty);
            return BackendStandIn.ok(o);
        });
        s.auth("GET", "/general/idempotence/id", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.user.id + "-" + s.randomHex(8));
            return BackendStandIn.ok(o);
        });
    }

    // ---- start ----

    private MockResponse dictData(BackendStandIn.Call c) {
        JsonArray rows = new JsonArray();
        String type = c.param("type", "");
        if (type.equals("LOCALES")) {
            for (Map.Entry<String, JsonObject> e : Teams.localeTables().entrySet()) {
                rows.add(dict(type, e.getKey(), e.getValue().toString()));
            }
        } else if (type.equals("NOTICE_GROUP")) {
            for (String[] g : Teams.NOTICE_GROUPS) {
                rows.add(dict(type, g[1], g[0]));
            }
        }
        return BackendStandIn.ok(rows);
    }

    private static JsonObject dict(String type, String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("dictType", type);
        o.addProperty("dictLabel", label);
        o.addProperty("dictValue", value);
        return o;
    }

    private MockResponse versionUpdate(BackendStandIn.Call c) {
        if (!"brivovik".equals(c.param("name")) || !"apk".equals(c.param("platform"))) {
            return BackendStandIn.fail("A0404", "No build of that product for that platform");
        }
        JsonObject o = new JsonObject();
        if (s.releaseVersion != null) {
            o.addProperty("version", s.releaseVersion);
            o.addProperty("url", s.fileUrl("release/brivovik-" + s.releaseVersion.replace("v", "") + ".apk"));
            o.addProperty("description", s.releaseDescription);
            o.addProperty("isForce", s.releaseForce ? 1 : 0);
        } else {
            // Nothing newer published: the latest build is the one the client runs.
            o.addProperty("version", "v" + c.header("Version"));
            o.addProperty("url", "");
            o.addProperty("description", "");
            o.addProperty("isForce", 0);
        }
        return BackendStandIn.ok(o);
    }

    private MockResponse config(BackendStandIn.Call c) {
        String key = c.param("key", "");
        String value = s.config.get(key);
        if (value == null) {
            return BackendStandIn.fail("A0404", "No setting named " + key);
        }
        JsonObject o = new JsonObject();
        o.addProperty("configKey", key);
        o.addProperty("configValue", value.startsWith("/") ? s.baseUrl() + value : value);
        return BackendStandIn.ok(o);
    }

    // ---- register and log in ----

    private MockResponse registered(BackendStandIn.Call c) {
        String email = c.param("email", "");
        if (!email.trim().matches(EMAIL_PATTERN)) {
            return BackendStandIn.fail("A0110", "The email address is not valid");
        }
        return BackendStandIn.ok(s.userByEmail(email) != null);
    }

    private MockResponse registerUser(BackendStandIn.Call c) {
        String email = c.param("email", "").trim();
        String nick = c.param("nickName", "").trim();
        if (!email.matches(EMAIL_PATTERN)) {
            return BackendStandIn.fail("A0110", "The email address is not valid");
        }
        if (s.userByEmail(email) != null) {
            return BackendStandIn.fail("A0111", "This email address is already registered");
        }
        if (nick.length() < 2 || nick.length() > 20) {
            return BackendStandIn.fail("A0112", "The nickname must have 2 to 20 characters");
        }
        MockResponse verify = s.stepUp(c, "register:" + email.toLowerCase(), email, null, "AND");
        if (verify != null) {
            return verify;
        }
        Model.User u = createUser(email, nick);
        return BackendStandIn.ok(userData(u, signIn(c, u)));
    }

    /** A new account with its personal space. */
    Model.User createUser(String email, String nick) {
        Model.User u = new Model.User();
        u.id = s.newId();
        u.email = email;
        u.nickName = nick;
        s.users.put(u.id, u);
        Model.Team space = new Model.Team();
        space.id = s.newId();
        space.personal = true;
        space.name = nick;
        space.createdBy = u.id;
        space.createdTime = System.currentTimeMillis();
        Teams.addCreator(space, u);
        s.teams.put(space.id, space);
        u.personalSpaceId = space.id;
        return u;
    }

    private MockResponse login(BackendStandIn.Call c) {
        String email = c.param("email", "").trim();
        Model.User u = s.userByEmail(email);
        if (u == null) {
            return BackendStandIn.fail("A0201", "No account is registered with this email address");
        }
        String did = c.header("did");
        if (did != null && c.header("pubkey") == null && !knowsKey(u, did)) {
            // A key kept on a device this account no longer has (it was removed): the app drops it.
            return BackendStandIn.fail("444444", "This device's signing key is no longer valid for the account, please log in again");
        }
        MockResponse verify = s.stepUpAccount(c, "login:" + u.id, u);
        if (verify != null) {
            return verify;
        }
        return BackendStandIn.ok(userData(u, signIn(c, u)));
    }

    private static boolean knowsKey(Model.User u, String did) {
        for (Model.Device d : u.devices.values()) {
            if (did.equals(d.did)) {
                return true;
            }
        }
        return false;
    }

    /** Opens a session for this client: the device it names (if it is this user's) or a new one. */
    private Model.Device signIn(BackendStandIn.Call c, Model.User u) {
        Model.Device d = null;
        for (String named : c.raw.getHeaders().values("Device-Id")) {
            if (u.devices.containsKey(named)) {
                d = u.devices.get(named);
            }
        }
        if (d == null) {
            d = new Model.Device();
            d.id = s.newId();
            d.userId = u.id;
            d.deviceNumber = s.randomHex(8);
            u.devices.put(d.deviceNumber, d);
        }
        if (d.token != null) {
            s.sessions.remove(d.token);
        }
        d.token = s.randomHex(24);
        s.sessions.put(d.token, d);
        d.clientType = c.param("clientType", "MOBILE");
        d.browserName = c.param("browserName", "");
        d.browserVersion = c.param("browserVersion", "");
        d.operateSystem = c.param("operateSystem", "");
        d.osVersion = c.param("osVersion", "");
        d.clientVersion = c.header("Version");
        if (c.header("pubkey") != null) {
            d.pubkey = c.header("pubkey");
        }
        String oldDid = d.did;
        String oldKey = d.pubkey;
        if (c.header("did") != null) {
            d.did = c.header("did");
        }
        if (c.header("pubkey") == null) {
            // A key kept from an earlier login on this account: known by its did.
            d.pubkey = d.did != null && d.did.equals(oldDid) ? oldKey : null;
            for (Model.Device other : u.devices.values()) {
                if (other != d && other.pubkey != null && d.did != null && d.did.equals(other.did)) {
                    d.pubkey = other.pubkey;
                }
            }
        }
        d.loginTime = System.currentTimeMillis();
        return d;
    }

    /** What login and register answer, and what the app keeps as its current user. */
    JsonObject userData(Model.User u, Model.Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("tokenName", BackendStandIn.TOKEN_NAME);
        o.addProperty("tokenValue", d.token);
        o.addProperty("deviceId", d.deviceNumber);
        o.addProperty("nickName", u.nickName);
        o.addProperty("email", u.email);
        o.addProperty("displayEmail", BackendStandIn.mask(u.email));
        o.addProperty("profilePhoto", u.profilePhoto);
        o.addProperty("transPwd", u.transPwd);
        o.addProperty("isBandGoogle", u.googleBound());
        Model.Team team = s.teams.get(u.currentTeamId);
        boolean inTeam = team != null && !team.personal && team.members.containsKey(u.id);
        o.addProperty("teamUrl", inTeam ? s.spaceOrigin(team) : "");
        o.addProperty("wsUrl", inTeam ? s.wsUrl(team) : "");
        JsonObject personal = new JsonObject();
        personal.addProperty("url", s.personalOrigin());
        o.add("personal", personal);
        return o;
    }

    // ---- Google authenticator ----

    private MockResponse secret(BackendStandIn.Call c, boolean change) {
        if (!String.valueOf(c.user.id).equals(c.param("host"))) {
            return BackendStandIn.fail("A0403", "A secret can only be issued to the signed-in account");
        }
        if (change ? c.user.googleChangeAllowedUntil < System.currentTimeMillis() : c.user.googleBound()) {
            return BackendStandIn.fail("A0133", change ? "Verify your identity before changing the authenticator"
                    : "An authenticator is already bound to this account");
        }
        c.user.pendingSecret = Totp.newSecret();
        JsonObject o = new JsonObject();
        o.addProperty("secret", c.user.pendingSecret);
        o.addProperty("qrUrl", "otpauth://totp/Brivovik:" + c.user.email + "?secret=" + c.user.pendingSecret
                + "&issuer=Brivovik&algorithm=SHA1&digits=6&period=30");
        return BackendStandIn.ok(o);
    }

    private MockResponse bindGoogle(BackendStandIn.Call c) {
        Model.User u = c.user;
        if (u.pendingSecret == null || !u.pendingSecret.equals(c.param("secret"))) {
            return BackendStandIn.fail("A0134", "This secret was not issued or has been replaced, fetch a new one");
        }
        if (!Totp.verify(u.pendingSecret, c.param("code"), System.currentTimeMillis())) {
            return BackendStandIn.fail("A0132", "The Google verification code is incorrect");
        }
        u.googleSecret = u.pendingSecret;
        u.pendingSecret = null;
        u.googleChangeAllowedUntil = 0;
        return BackendStandIn.ok(null);
    }

    private MockResponse changeGoogle(BackendStandIn.Call c) {
        MockResponse verify = s.stepUpAccount(c, "resetGoogle:" + c.user.id, c.user);
        if (verify != null) {
            return verify;
        }
        c.user.googleChangeAllowedUntil = System.currentTimeMillis() + BackendStandIn.CODE_TTL_MS;
        return BackendStandIn.ok(null);
    }

    // ---- email, profile, session ----

    private MockResponse changeEmail(BackendStandIn.Call c) {
        Model.User u = c.user;
        String newEmail = c.param("newEmail", "").trim();
        if (newEmail.isEmpty()) {
            MockResponse verify = s.stepUpAccount(c, "changeEmail:" + u.id, u);
            if (verify != null) {
                return verify;
            }
            u.emailChangeAllowedUntil = System.currentTimeMillis() + BackendStandIn.CODE_TTL_MS;
            return BackendStandIn.ok(null);
        }
        if (u.emailChangeAllowedUntil < System.currentTimeMillis()) {
            return BackendStandIn.fail("A0133", "Verify your identity before changing the email address");
        }
        if (!newEmail.matches(EMAIL_PATTERN)) {
            return BackendStandIn.fail("A0110", "The email address is not valid");
        }
        Model.User other = s.userByEmail(newEmail);
        if (other != null) {
            return BackendStandIn.fail("A0111", "This email address is already registered");
        }
        // The new address proves itself with a code sent to it.
        MockResponse verify = s.stepUp(c, "newEmail:" + u.id + ":" + newEmail.toLowerCase(), newEmail, null, "AND");
        if (verify != null) {
            return verify;
        }
        for (Model.Team t : s.teams.values()) {
            for (Model.Invitation i : t.invitations) {
                if (i.email.equalsIgnoreCase(u.email)) {
                    i.email = newEmail;
                }
            }
        }
        u.email = newEmail;
        u.emailChangeAllowedUntil = 0;
        return BackendStandIn.ok(null);
    }

    private MockResponse logout(BackendStandIn.Call c) {
        s.sessions.remove(c.device.token);
        c.device.token = null;
        return BackendStandIn.ok(null);
    }

    private MockResponse avatarList(BackendStandIn.Call c) {
        JsonArray a = new JsonArray();
        for (String name : s.presetAvatars) {
            a.add(s.fileUrl(name));
        }
        return BackendStandIn.ok(a);
    }

    private MockResponse changeAvatar(BackendStandIn.Call c) {
        String url = c.param("photoUrl", "");
        String prefix = s.fileUrl("");
        if (!url.startsWith(prefix) || !s.files.containsKey(url.substring(prefix.length()))) {
            return BackendStandIn.fail("A0410", "The picture was not uploaded to this service");
        }
        c.user.profilePhoto = url;
        return BackendStandIn.ok(null);
    }

    private MockResponse rename(BackendStandIn.Call c) {
        String nick = c.param("nickName", "").trim();
        if (nick.length() < 2 || nick.length() > 20) {
            return BackendStandIn.fail("A0112", "The nickname must have 2 to 20 characters");
        }
        c.user.nickName = nick;
        return BackendStandIn.ok(null);
    }

    private MockResponse upload(BackendStandIn.Call c) {
        String ct = c.header("Content-Type");
        MediaType type = ct == null ? null : MediaType.parse(ct);
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            return BackendStandIn.fail("A0400", "Expected a multipart upload with a part named file");
        }
        try (MultipartReader reader = new MultipartReader(new Buffer().write(c.body), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition != null && disposition.contains("name=\"file\"")) {
                    byte[] bytes = part.body().readByteArray();
                    if (bytes.length == 0) {
                        return BackendStandIn.fail("A0400", "The uploaded file is empty");
                    }
                    String ext = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? "png"
                            : bytes.length > 2 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8 ? "jpg" : "bin";
                    String name = "upload/" + c.user.id + "-" + s.newId() + "." + ext;
                    s.files.put(name, new Model.StoredFile(ext.equals("bin") ? "application/octet-stream"
                            : ext.equals("png") ? "image/png" : "image/jpeg", bytes));
                    JsonObject o = new JsonObject();
                    o.addProperty("url", s.fileUrl(name));
                    return BackendStandIn.ok(o);
                }
            }
        } catch (IOException e) {
            return BackendStandIn.fail("A0400", "Unreadable upload: " + e.getMessage());
        }
        return BackendStandIn.fail("A0400", "Expected a multipart upload with a part named file");
    }

    // ---- transaction password ----

    private MockResponse setTransPwd(BackendStandIn.Call c) {
        String pwd = c.param("password", "");
        if (!c.user.transPwd.isEmpty()) {
            return BackendStandIn.fail("A0140", "A transaction password is already set");
        }
        if (pwd.isEmpty() || !pwd.equals(c.param("confirmPassword"))) {
            return BackendStandIn.fail("A0141", "The two passwords differ");
        }
        c.user.transPwd = BCrypt.withDefaults().hashToString(10, pwd.toCharArray());
        return BackendStandIn.ok(c.user.transPwd);
    }

    /** Reset (forgotten password): the new password twice, after step-up verification. */
    private MockResponse resetTransPwd(BackendStandIn.Call c) {
        String pwd = c.param("oldPassword", "");
        if (pwd.isEmpty() || !pwd.equals(c.param("newPassword"))) {
            return BackendStandIn.fail("A0141", "The two passwords differ");
        }
        MockResponse verify = s.stepUpAccount(c, "resetPwd:" + c.user.id, c.user);
        if (verify != null) {
            return verify;
        }
        c.user.transPwd = BCrypt.withDefaults().hashToString(10, pwd.toCharArray());
        return BackendStandIn.ok(c.user.transPwd);
    }

    // ---- request signing ----

    /**
     * x-brivovik-sign: hex r||s of ECDSA secp256k1 over SHA-256 of the text EasyHttpUtils builds
     * from the request, checked with the session's public key. No header: a client holding no key.
     */
    static boolean signedBySession(BackendStandIn.Call c) {
        String sign = c.header("x-brivovik-sign");
        if (sign == null) {
            return true;
        }
        if (c.device.pubkey == null || !sign.matches("[0-9a-fA-F]{128}")) {
            return false;
        }
        String url = "http://" + c.header("Host") + c.raw.getPath();
        String rest = url.substring("http://".length());
        JsonObject o = new JsonObject();
        if (rest.contains("/")) {
            String host = rest.split("/")[0];
            o.addProperty("host", host.split(":")[0]);
            o.addProperty("path", rest.replace(host, ""));
        }
        String bodyText = new String(c.body, StandardCharsets.UTF_8);
        if (!bodyText.isEmpty()) {
            try {
                o.add("body", JsonParser.parseString(bodyText).getAsJsonObject());
            } catch (RuntimeException notAnObject) {
                // left out, as the app leaves it out
            }
        }
        String text = new Gson().toJson(o);
        if (!url.contains("/wallet/mpc/batchSign") && !url.contains("/pay/trade/send")
                && !url.contains("/pay/audit/single") && !url.contains("/pay/audit/btcBatch")) {
            try {
                text = URLDecoder.decode(text, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notDecodable) {
                // digested undecoded ("50% off"), as in the app
            }
            text = StringEscapeUtils.unescapeJava(text);
            if (text.contains("&etc=")) {
                try {
                    String[] parts = text.split(Pattern.quote("&etc="), -1);
                    String etc = parts[1].substring(1, parts[1].length() - 2).replace("\"", "\\\"");
                    text = parts[0] + "&etc={" + etc + "\"}";
                } catch (RuntimeException e) {
                    // the unescaped text stays, as in the app
                }
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            ECKey.ECDSASignature sig = new ECKey.ECDSASignature(new BigInteger(sign.substring(0, 64), 16),
                    new BigInteger(sign.substring(64), 16));
            return ECKey.verify(digest, sig, Hex.decode(c.device.pubkey));
        } catch (Exception e) {
            return false;
        }
    }

    // ---- devices ----

    private MockResponse devices(BackendStandIn.Call c) {
        JsonArray rows = new JsonArray();
        for (Model.Device d : c.user.devices.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id);
            o.addProperty("deviceNumber", d.deviceNumber);
            o.addProperty("deviceIcon", s.fileUrl("device/" + ("MOBILE".equals(d.clientType) ? "MOBILE" : "PC") + ".png"));
            // Only loopback clients can reach this service.
            o.addProperty("ip", BackendStandIn.LOOPBACK);
            o.addProperty("region", "Local");
            o.addProperty("operateSystem", d.operateSystem);
            o.addProperty("osVersion", d.osVersion);
            o.addProperty("browserName", d.browserName);
            o.addProperty("browserVersion", d.browserVersion);
            o.addProperty("clientVersion", d.clientVersion);
            o.addProperty("loginTime", d.loginTime);
            o.addProperty("tokenStatus", d.token != null ? "1" : "0");
            rows.add(o);
        }
        JsonObject page = new JsonObject();
        page.add("rows", rows);
        page.addProperty("total", rows.size());
        return BackendStandIn.ok(page);
    }

    private MockResponse deleteDevice(BackendStandIn.Call c) {
        String id = c.param("deviceId", "");
        Model.Device target = null;
        for (Model.Device d : c.user.devices.values()) {
            if (String.valueOf(d.id).equals(id)) {
                target = d;
            }
        }
        if (target == null) {
            return BackendStandIn.fail("A0404", "No such device on this account");
        }
        if (target == c.device) {
            return BackendStandIn.fail("A0150", "The device in use cannot be removed here; log out instead");
        }
        if (target.token != null) {
            s.sessions.remove(target.token);
        }
        c.user.devices.remove(target.deviceNumber);
        return BackendStandIn.ok(null);
    }
}
