package com.brivovik.utils;

import com.my.mvvmhabit.utils.StringUtils;

public class SupportCoinUtils {
    /**
     * 是否支持的币种
     */
    public static boolean isCoinSupport(String mainSymbol) {
        if (StringUtils.isEmpty(mainSymbol)) {
            return false;
        }
        if ("ETH".equals(mainSymbol) ||
                "TRX".equals(mainSymbol) ||
                "BTC".equals(mainSymbol)) {
            return true;
        }
        return false;
    }

    /** The chain id (SLIP-44 mainCoinType) of a supported series, or null. */
    public static String getCoinId(String series) {
        return isCoinSupport(series) ? ("BTC".equals(series) ? "0" : "ETH".equals(series) ? "60" : "195") : null;
    }

    /** The block explorer of a chain (by getCoinId); transaction pages are this + FileUtil.URL_TRANSFERHASH + hash. */
    public static String getCoinUrl(String coinId) {
        return "0".equals(coinId) ? "https://btc.explorer.site.example" : "60".equals(coinId)
                ? "https://eth.explorer.site.example" : "https://trx.explorer.site.example";
    }
}
