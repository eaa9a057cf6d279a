/*
 * aes.js: the global functions encrypt(text, password) and decrypt(text, password) that
 * AESJSUtils runs for the key-share export and import data. Plain JavaScript (ES5).
 *
 * encrypt: AES-256-CBC (FIPS-197) with PKCS#7 padding over the UTF-8 bytes of text; the key is the
 * SHA-256 (FIPS 180-4) of the UTF-8 bytes of password; a random 16-byte IV is put before the
 * ciphertext and the whole is Base64 (RFC 4648, with padding).
 * decrypt: the reverse; it answers "" when the text does not open with that password (bad Base64,
 * bad length, bad padding or bad UTF-8).
 */
var AES_JS = (function (global) {
    var EXP = [], LOG = [], SBOX = [], INV_SBOX = [], i, v;

    function xtime(a) {
        return ((a << 1) ^ (a & 0x80 ? 0x11b : 0)) & 0xff;
    }

    for (i = 0, v = 1; i < 255; i++) {
        EXP[i] = v;
        LOG[v] = i;
        v ^= xtime(v);
    }

    function mul(a, b) {
        return a && b ? EXP[(LOG[a] + LOG[b]) % 255] : 0;
    }

    function rotl8(b, n) {
        return ((b << n) | (b >>> (8 - n))) & 0xff;
    }

    for (i = 0; i < 256; i++) {
        var inv = i ? EXP[(255 - LOG[i]) % 255] : 0;
        var s = inv ^ rotl8(inv, 1) ^ rotl8(inv, 2) ^ rotl8(inv, 3) ^ rotl8(inv, 4) ^ 0x63;
        SBOX[i] = s;
        INV_SBOX[s] = i;
    }

    /* AES-256 key schedule: 15 round keys of 16 bytes, as one array of 240 bytes. */
    function expandKey(key) {
        var w = key.slice(0), rcon = 1, n, t;
        for (n = 8; n < 60; n++) {
            t = w.slice((n - 1) * 4, n * 4);
            if (n % 8 === 0) {
                t = [SBOX[t[1]] ^ rcon, SBOX[t[2]], SBOX[t[3]], SBOX[t[0]]];
                rcon = xtime(rcon);
            } else if (n % 8 === 4) {
                t = [SBOX[t[0]], SBOX[t[1]], SBOX[t[2]], SBOX[t[3]]];
            }
            for (var k = 0; k < 4; k++) w.push(w[(n - 8) * 4 + k] ^ t[k]);
        }
        return w;
    }

    function addRoundKey(s, w, round) {
        for (var k = 0; k < 16; k++) s[k] ^= w[round * 16 + k];
    }

    /* The state is column-major: byte c * 4 + r is row r of column c. */
    function shiftRows(s, inverse) {
        var t = s.slice(0), c, r;
        for (c = 0; c < 4; c++) {
            for (r = 0; r < 4; r++) {
                if (inverse) s[((c + r) % 4) * 4 + r] = t[c * 4 + r];
                else s[c * 4 + r] = t[((c + r) % 4) * 4 + r];
            }
        }
    }

    function mixColumns(s, m) {
        for (var c = 0; c < 4; c++) {
            var a = s.slice(c * 4, c * 4 + 4);
            for (var r = 0; r < 4; r++) {
                s[c * 4 + r] = mul(a[r], m[0]) ^ mul(a[(r + 1) % 4], m[1]) ^
                    mul(a[(r + 2) % 4], m[2]) ^ mul(a[(r + 3) % 4], m[3]);
            }
        }
    }

    function encryptBlock(block, w) {
        var s = block.slice(0), round, k;
        addRoundKey(s, w, 0);
        for (round = 1; round <= 14; round++) {
            for (k = 0; k < 16; k++) s[k] = SBOX[s[k]];
            shiftRows(s, false);
            if (round < 14) mixColumns(s, [2, 3, 1, 1]);
            addRoundKey(s, w, round);
        }
        return s;
    }

    function decryptBlock(block, w) {
        var s = block.slice(0), round, k;
        addRoundKey(s, w, 14);
        for (round = 13; round >= 0; round--) {
            shiftRows(s, true);
            for (k = 0; k < 16; k++) s[k] = INV_SBOX[s[k]];
            addRoundKey(s, w, round);
            if (round > 0) mixColumns(s, [14, 11, 13, 9]);
        }
        return s;
    }

    /* SHA-256 of an array of bytes. */
    var K = [];
    (function () {
        function frac(x) {
            return ((x - Math.floor(x)) * 4294967296) | 0;
        }
        var n = 2, found = 0;
        while (found < 64) {
            var prime = true;
            for (var d = 2; d * d <= n; d++) if (n % d === 0) prime = false;
            if (prime) K[found++] = frac(Math.pow(n, 1 / 3));
            n++;
        }
    })();

    function sha256(bytes) {
        var H = [0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19];
        var m = bytes.slice(0), bitLength = bytes.length * 8, W = [], j, t;
        m.push(0x80);
        while (m.length % 64 !== 56) m.push(0);
        for (j = 7; j >= 0; j--) m.push(j >= 4 ? 0 : (bitLength >>> (j * 8)) & 0xff);
        function ror(x, n) {
            return (x >>> n) | (x << (32 - n));
        }
        for (var off = 0; off < m.length; off += 64) {
            for (t = 0; t < 64; t++) {
                if (t < 16) {
                    W[t] = (m[off + t * 4] << 24) | (m[off + t * 4 + 1] << 16) | (m[off + t * 4 + 2] << 8) | m[off + t * 4 + 3];
                } else {
                    var s0 = ror(W[t - 15], 7) ^ ror(W[t - 15], 18) ^ (W[t - 15] >>> 3);
                    var s1 = ror(W[t - 2], 17) ^ ror(W[t - 2], 19) ^ (W[t - 2] >>> 10);
                    W[t] = (W[t - 16] + s0 + W[t - 7] + s1) | 0;
                }
            }
            var a = H[0], b = H[1], c = H[2], d = H[3], e = H[4], f = H[5], g = H[6], h = H[7];
            for (t = 0; t < 64; t++) {
                var t1 = (h + (ror(e, 6) ^ ror(e, 11) ^ ror(e, 25)) + ((e & f) ^ (~e & g)) + K[t] + W[t]) | 0;
                var t2 = ((ror(a, 2) ^ ror(a, 13) ^ ror(a, 22)) + ((a & b) ^ (a & c) ^ (b & c))) | 0;
                h = g; g = f; f = e; e = (d + t1) | 0;
                d = c; c = b; b = a; a = (t1 + t2) | 0;
            }
            H[0] = (H[0] + a) | 0; H[1] = (H[1] + b) | 0; H[2] = (H[2] + c) | 0; H[3] = (H[3] + d) | 0;
            H[4] = (H[4] + e) | 0; H[5] = (H[5] + f) | 0; H[6] = (H[6] + g) | 0; H[7] = (H[7] + h) | 0;
        }
        var out = [];
        for (j = 0; j < 32; j++) out.push((H[j >> 2] >>> (24 - (j % 4) * 8)) & 0xff);
        return out;
    }

    function utf8Bytes(text) {
        var bin = unescape(encodeURIComponent(text)), out = [];
        for (var k = 0; k < bin.length; k++) out.push(bin.charCodeAt(k));
        return out;
    }

    function utf8Text(bytes) {
        var bin = "";
        for (var k = 0; k < bytes.length; k++) bin += String.fromCharCode(bytes[k]);
        return decodeURIComponent(escape(bin)); /* throws URIError on bad UTF-8 */
    }

    var B64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    function toBase64(bytes) {
        var out = "";
        for (var k = 0; k < bytes.length; k += 3) {
            var n = (bytes[k] << 16) | ((bytes[k + 1] || 0) << 8) | (bytes[k + 2] || 0);
            out += B64.charAt(n >>> 18) + B64.charAt((n >>> 12) & 63) +
                (k + 1 < bytes.length ? B64.charAt((n >>> 6) & 63) : "=") +
                (k + 2 < bytes.length ? B64.charAt(n & 63) : "=");
        }
        return out;
    }

    function fromBase64(text) {
        var clean = text.replace(/\s+/g, ""), out = [], k;
        if (clean.length % 4 !== 0 || !/^[A-Za-z0-9+\/]*={0,2}$/.test(clean)) throw new Error("bad base64");
        for (k = 0; k < clean.length; k += 4) {
            var n = 0, pad = 0;
            for (var j = 0; j < 4; j++) {
                var ch = clean.charAt(k + j);
                if (ch === "=") pad++;
                n = (n << 6) | (ch === "=" ? 0 : B64.indexOf(ch));
            }
            out.push((n >>> 16) & 0xff);
            if (pad < 2) out.push((n >>> 8) & 0xff);
            if (pad < 1) out.push(n & 0xff);
        }
        return out;
    }

    function randomBytes(n) {
        var out = [], k;
        if (global.crypto && global.crypto.getRandomValues) {
            var a = global.crypto.getRandomValues(new Uint8Array(n));
            for (k = 0; k < n; k++) out.push(a[k]);
        } else {
            for (k = 0; k < n; k++) out.push(Math.floor(Math.random() * 256));
        }
        return out;
    }

    function encrypt(text, password) {
        var w = expandKey(sha256(utf8Bytes(password)));
        var data = utf8Bytes(text), padLength = 16 - data.length % 16, k;
        for (k = 0; k < padLength; k++) data.push(padLength);
        var prev = randomBytes(16), out = prev.slice(0);
        for (var off = 0; off < data.length; off += 16) {
            var block = data.slice(off, off + 16);
            for (k = 0; k < 16; k++) block[k] ^= prev[k];
            prev = encryptBlock(block, w);
            out = out.concat(prev);
        }
        return toBase64(out);
    }

    function decrypt(text, password) {
        var all = fromBase64(text), k;
        if (all.length < 32 || all.length % 16 !== 0) throw new Error("bad length");
        var w = expandKey(sha256(utf8Bytes(password)));
        var prev = all.slice(0, 16), data = [];
        for (var off = 16; off < all.length; off += 16) {
            var block = all.slice(off, off + 16), plain = decryptBlock(block, w);
            for (k = 0; k < 16; k++) data.push(plain[k] ^ prev[k]);
            prev = block;
        }
        var padLength = data[data.length - 1];
        if (padLength < 1 || padLength > 16) throw new Error("bad padding");
        for (k = 1; k <= padLength; k++) if (data[data.length - k] !== padLength) throw new Error("bad padding");
        return utf8Text(data.slice(0, data.length - padLength));
    }

    return {encrypt: encrypt, decrypt: decrypt};
})(this);

function encrypt(text, password) {
    return AES_JS.encrypt(String(text), String(password));
}

function decrypt(text, password) {
    try {
        return AES_JS.decrypt(String(text), String(password));
    } catch (e) {
        return "";
    }
}
