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
}
