// Stands in for the app's backend: the in-memory records it keeps (users, devices and their
// sessions, step-up challenges, sent mail, teams, invitations, uploaded files, wallet addresses,
// UTXOs and submitted transfers).
package com.brivovik.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {
    private Model() {
    }

    static final class User {
        long id;
        String email;
        String nickName;
        String profilePhoto = "";
        /** Google secret in force once bound; pendingSecret is the one issued and not yet bound. */
        String googleSecret;
        String pendingSecret;
        /** BCrypt hash of the transaction password, "" until set. */
        String transPwd = "";
        long currentTeamId;
        long personalSpaceId;
        long emailChangeAllowedUntil;
        long googleChangeAllowedUntil;
        final Map<String, Device> devices = new LinkedHashMap<>();
        /** Teams this user was in and is no longer: id to T0072 (removed) or T0073 (dissolved). */
        final Map<Long, String> partedTeams = new LinkedHashMap<>();

        boolean googleBound() {
            return googleSecret != null;
        }
    }

    /** One signed-in client of a user: its id is what the app sends as Device-Id. */
    static final class Device {
        long id;
        long userId;
        String deviceNumber;
        String clientType;
        String browserName;
        String browserVersion;
        String operateSystem;
        String osVersion;
        String clientVersion;
        String pubkey;
        String did;
        /** Session token; null once logged out or kicked. */
        String token;
        long loginTime;
    }

    /** A pending step-up verification (A0304) and the email code sent for it. */
    static final class Challenge {
        String key;
        String authId;
        String uri;
        String oper;
        /** Where email codes go; null when email is not a factor. */
        String email;
        /** Secret the Google code is checked against; null when Google is not a factor. */
        String googleSecret;
        String emailCode;
        long emailCodeExpires;
        int failures;
    }

    static final class Mail {
        final String to;
        final String code;
        final String purpose;
        final long time;

        Mail(String to, String code, String purpose, long time) {
            this.to = to;
            this.code = code;
            this.purpose = purpose;
            this.time = time;
        }
    }

    static final class Team {
        long id;
        String name;
        String profilePhoto = "";
        long createdBy;
        boolean personal;
        long createdTime;
        final Map<Long, Member> members = new LinkedHashMap<>();
        final Map<Long, Role> roles = new LinkedHashMap<>();
        final List<Invitation> invitations = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<WhiteAddress> whitelist = new ArrayList<>();
        final Map<Long, Wallet> wallets = new LinkedHashMap<>();
        /** "1": transfers may only go to address-book entries. */
        String whitelistOnly = "0";
        /** Billing: end of the paid plan; 0 (unpaid, the free plan) unless a test says otherwise. */
        long paidUntil;
        /** Prepaid team balance (USDT) that fees are taken from. */
        String balance = "0";
    }

    static final class Notice {
        long id;
        String categoryKey;
        String title;
        String body;
        long time;
        final java.util.Set<Long> readBy = new java.util.HashSet<>();
    }

    static final class WhiteAddress {
        long id;
        String address;
        String alias;
        String mainCoinType;
        String coinType;
    }

    static final class Wallet {
        long id;
        String name;
        /** "C" single-signature (MPC 2-of-2), "M" multi-signature. */
        String mode;
        /** Signatures a transfer from a multi-signer wallet needs: t + 1 of its keygen config "t/n". */
        int signatures;
        long createdBy;
        String publicKey;
        final java.util.Set<Long> hiddenBy = new java.util.HashSet<>();
        final List<Long> members = new ArrayList<>();
        final List<String[]> coins = new ArrayList<>();
        /** Balance per "mainCoinType/coinType" (chain state a test or a try sets). */
        final Map<String, java.math.BigDecimal> balances = new LinkedHashMap<>();
        /** Key shares registered from keygen: keygen id (mpcId) per user. */
        final Map<Long, Long> mpcIdByUser = new LinkedHashMap<>();
        final Map<Long, String> shareMd5ByMpcId = new LinkedHashMap<>();
        /** The wallet's address on each chain (by mainCoinType), derived from publicKey when first asked for. */
        final Map<String, Address> addresses = new LinkedHashMap<>();
        /** Unspent BTC outputs held by the wallet's BTC address. */
        final List<Utxo> utxos = new ArrayList<>();
        /** Wallet privilege ids per member whose privileges were set (Wallets.privIdsOf has the defaults). */
        final Map<Long, List<Long>> privIdsByUser = new LinkedHashMap<>();
        /** Addresses added after each chain's first one (in addresses), at the next index of the path. */
        final List<Address> addedAddresses = new ArrayList<>();
        /** Default address id per "mainCoinType/type" (1 pay, 2 collect); none set: the chain's first. */
        final Map<String, Long> defaultAddressIds = new LinkedHashMap<>();
    }

    /** An address of a wallet: the key at path below the wallet's master public key. */
    static final class Address {
        long id;
        long walletId;
        String mainCoinType;
        String address;
        String path;
        String alias = "";
        /** TRON energy delegated to the address (bought with the team balance). */
        long energyLimit;
        /** TRON bandwidth delegated to the address (bought with the team balance). */
        long netLimit;
    }

    static final class Utxo {
        String txid;
        int index;
        /** Satoshi. */
        long amount;
    }

    /** A transfer submitted with its signed transaction (one per recipient). */
    static final class Trade {
        long id;
        long walletId;
        /** The receiving wallet when the recipient is one of this service's addresses, else 0. */
        long toWalletId;
        long createdBy;
        String mainCoinType;
        String coinType;
        String fromAddress;
        String toAddress;
        String tradeAmount;
        String fee;
        String remark;
        String nonce;
        String signTxStr;
        String txId;
        /** Bandwidth the transaction takes on TRON (its size + 64). */
        long bandwidth;
        long time;
        String deviceNumber;
        String operateSystem;
        /** TRON energy the transaction burnt (TRC-20 transfers). */
        long energy;
        /** The receiving wallet's remark. */
        String toRemark = "";
    }

    static final class Member {
        long userId;
        long roleId;
        String tuserName;
        long joinedTime;
    }

    static final class Role {
        long id;
        String name;
        boolean isDefault;
        final List<Long> privIds = new ArrayList<>();
    }

    static final class Invitation {
        long id;
        long teamId;
        String email;
        long roleId;
        long invitedBy;
        long time;
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
