// Stands in for the app's backend: a team's bills, the daily and monthly statements of what its
// wallets sent and received of each coin, summed from the transfers this service settled (with
// the miner fees of the sent ones), filtered by wallet, coin and date range. Of these, a withdraw
// left the service (to an address none of its wallets holds) and a top-up came from outside it;
// each kind's fee is the sum of the miner fees of its transfers.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import okhttp3.mockwebserver.MockResponse;

final class Bills {
    private final BackendStandIn s;
    private final Teams teams;

    Bills(BackendStandIn s) {
        this.s = s;
        this.teams = new Teams(s);
    }

    void register() {
        s.auth("GET", "/bill/record/day", c -> bills(c, "yyyy-MM-dd", "dayTime"));
        s.auth("GET", "/bill/record/month", c -> bills(c, "yyyy-MM", "monthTime"));
    }

    /** DAILY_BILL_LIST / MONTH_BILL_LIST: one row per period, wallet and coin, newest period first. */
    private MockResponse bills(BackendStandIn.Call c, String period, String timeKey) {
        Model.Team t = teams.teamOf(c);
        if (t == null) {
            return Teams.notMember(c);
        }
        if (!t.personal && !teams.can(t, c.user, "team:bill:show")) {
            return BackendStandIn.fail("T0004", "Your role may not view bills");
        }
        long walletId = Teams.parseId(c.param("walletId", "0"));
        String main = c.param("mainCoinType", "");
        String coin = c.param("coinType", "");
        String from = c.param("createdTimeStart", "");
        String to = c.param("createdTimeEnd", "");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        SimpleDateFormat format = new SimpleDateFormat(period, Locale.ROOT);
        // period (descending) -> wallet/coin -> {sent, received, fees, withdrawn, its fees, topped up, its fees, fees of sent, of received}
        Map<String, Map<String, BigDecimal[]>> sums = new TreeMap<>(java.util.Comparator.reverseOrder());
        for (Model.Trade x : s.trades) {
            String date = day.format(new Date(x.time));
            if ((!main.isEmpty() && !main.equals(x.mainCoinType)) || (!coin.isEmpty() && !coin.equalsIgnoreCase(x.coinType))
                    || (!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) {
                continue;
            }
            for (long w : new long[]{x.walletId, x.toWalletId}) {
                if (t.wallets.containsKey(w) && (walletId == 0 || walletId == w)) {
                    BigDecimal[] row = sums.computeIfAbsent(format.format(new Date(x.time)), p -> new TreeMap<>())
                            .computeIfAbsent(w + "/" + x.mainCoinType + "/" + x.coinType,
                                    k -> { BigDecimal[] z = new BigDecimal[9]; java.util.Arrays.fill(z, BigDecimal.ZERO); return z; });
                    int i = w == x.walletId ? 0 : 1;
                    row[i] = row[i].add(new BigDecimal(x.tradeAmount));
                    row[2] = i == 0 ? row[2].add(new BigDecimal(x.fee)) : row[2];
                    row[7 + i] = row[7 + i].add(new BigDecimal(x.fee));
                    if ((i == 0 ? x.toWalletId : x.walletId) == 0) {
                        row[3 + 2 * i] = row[3 + 2 * i].add(new BigDecimal(x.tradeAmount));
                        row[4 + 2 * i] = row[4 + 2 * i].add(new BigDecimal(x.fee));
                    }
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Map<String, BigDecimal[]>> p : sums.entrySet()) {
            for (Map.Entry<String, BigDecimal[]> e : p.getValue().entrySet()) {
                String[] key = e.getKey().split("/");
                Model.Wallet w = t.wallets.get(Long.parseLong(key[0]));
                String[] k = Workspace.coinOf(key[1], key[2]);
                JsonObject o = new JsonObject();
                o.addProperty("walletId", w.id);
                o.addProperty("walletName", w.name);
                o.addProperty(timeKey, p.getKey());
                o.addProperty("mainCoinType", k[0]);
                o.addProperty("coinType", k[1]);
                o.addProperty("coinName", k[2]);
                o.addProperty("sendAmount", e.getValue()[0].stripTrailingZeros().toPlainString());
                o.addProperty("receiveAmount", e.getValue()[1].stripTrailingZeros().toPlainString());
                o.addProperty("minerFree", e.getValue()[2].stripTrailingZeros().toPlainString());
                String[] names = {"withdrawAmount", "withdrawFree", "topUpAmount", "topUpFree", "sendFree", "receiveFree"};
                for (int n = 0; n < names.length; n++) {
                    o.addProperty(names[n], e.getValue()[3 + n].stripTrailingZeros().toPlainString());
                }
                rows.add(o);
            }
        }
        return BackendStandIn.ok(Teams.page(rows, (int) Math.max(1, Teams.parseId(c.param("pageNum", "1"))),
                (int) Math.max(1, Teams.parseId(c.param("pageSize", "30")))));
    }
}
