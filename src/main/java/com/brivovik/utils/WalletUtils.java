/*
 * Formats wallet balances and network fees as display strings. The getWalletAmount overloads read
 * the selected rate name and rate value from UserUtils on every call. Names "0", "1" and "2"
 * multiply the amount by the rate value and add a yuan, dollar or HK prefix. The coin-aware
 * methods look up SystemCoinDBBean records through SystemCoinDBUtils and return "" when a record
 * is missing.
 */
package com.brivovik.utils;

import com.brivovik.MyApplication;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.data.util.UserUtils;
import com.my.mvvmhabit.utils.BigDecimalUtils;

import java.math.BigDecimal;

public class WalletUtils {


    /**
     * A null amount is treated as 0. Example: amount 1.5 with name "2" and rate value 2 gives 3.0,
     * which concatenation turns into "3.0". That string is rounded to decimals and prefixed with
     * "HK$ ".
     */
    public static String getWalletAmount(Double amount, int decimals) {
        String aa = "0";
        double dd = 0;
        if (amount == null) {
            dd = 0;
        } else {
            dd = amount;
        }
        double newAmount = 0;
        if ("2".equals(UserUtils.getCurrentRateName())) {
            newAmount = dd * UserUtils.getCurrentRateValue();
            aa = "HK$ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(newAmount + "", decimals));
        } else if ("1".equals(UserUtils.getCurrentRateName())) {
            newAmount = dd * UserUtils.getCurrentRateValue();
            aa = "$ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(newAmount + "", decimals));
        } else if ("0".equals(UserUtils.getCurrentRateName())) {
            newAmount = dd * UserUtils.getCurrentRateValue();
            aa = "¥ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(newAmount + "", decimals));
        } else {
            // Any other rate name skips the multiplication and shows the raw amount after "$ ".
            aa = "$ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(String.valueOf(dd), decimals));
        }
        return aa;
    }

    /**
     * Precision comes from the record's decimals string via Integer.parseInt, so a non-numeric
     * value throws NumberFormatException. The amount is unboxed with no null check, so callers
     * must pass a non-null value. Returns "" when no record matches chain and coin.
     */
    public static String getWalletAmount(Double amount, String chain, String coin) {
        SystemCoinDBBean systemCoinDBBean = SystemCoinDBUtils.querySystemCoin(chain, coin);
        if (systemCoinDBBean != null) {
            String newAmount = "0";
            if ("2".equals(UserUtils.getCurrentRateName())) {
                newAmount = "HK$ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(amount * UserUtils.getCurrentRateValue() + "", Integer.parseInt(systemCoinDBBean.getDecimals())));
            } else if ("1".equals(UserUtils.getCurrentRateName())) {
                newAmount = "$ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(amount * UserUtils.getCurrentRateValue() + "", Integer.parseInt(systemCoinDBBean.getDecimals())));
            } else if ("0".equals(UserUtils.getCurrentRateName())) {
                newAmount = "¥ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(amount * UserUtils.getCurrentRateValue() + "", Integer.parseInt(systemCoinDBBean.getDecimals())));
            } else {
                newAmount = "$ " + MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(amount.toString(), Integer.parseInt(systemCoinDBBean.getDecimals())));
            }
            return newAmount;
        }
        return "";
    }

    /**
     * Formatting is handed to ShowRegularUtils.showMoney with the application context instead of
     * being rounded here. Unlike the other overloads, the fallback branch still multiplies by the
     * rate value. Only name "0" passes a "¥ " argument, and name "2" prepends "HK" to the
     * showMoney result.
     */
    public static String getWalletAmount(Double amount) {
        String newAmount = "0";
        if ("2".equals(UserUtils.getCurrentRateName())) {
            newAmount = "HK" + ShowRegularUtils.showMoney(MyApplication.getApplication(), amount * UserUtils.getCurrentRateValue() + "");
        } else if ("1".equals(UserUtils.getCurrentRateName())) {
            newAmount = ShowRegularUtils.showMoney(MyApplication.getApplication(), amount * UserUtils.getCurrentRateValue() + "");
        } else if ("0".equals(UserUtils.getCurrentRateName())) {
            newAmount = ShowRegularUtils.showMoney(MyApplication.getApplication(), "¥ ", amount * UserUtils.getCurrentRateValue() + "");
        } else {
            newAmount = ShowRegularUtils.showMoney(MyApplication.getApplication(), amount * UserUtils.getCurrentRateValue() + "");
        }
        return newAmount;
    }

    /**
     * Needs two records: the coin's own record, which supplies gasLimit, and the chain's native
     * coin, looked up with chain as both keys. Either one missing gives "". Example: gasPrice 20
     * and gasLimit "21000" give 420000, which scales to 0.00042.
     */
    public static String computeGasFee(double gasPrice, String chain, String coin) {
        SystemCoinDBBean systemCoin = SystemCoinDBUtils.querySystemCoin(chain, coin);
        if (systemCoin == null) {
            return "";
        }
        SystemCoinDBBean chainCoin = SystemCoinDBUtils.querySystemCoin(chain, chain);
        if (chainCoin == null) {
            return "";
        }
        String gasLimit = systemCoin.getGasLimit();
        // gasPrice is in gwei: fee = gasPrice * gasLimit * 10^-9
        BigDecimal multiplyGasPriceGasLimit = BigDecimalUtils.multiply(String.valueOf(gasPrice), gasLimit);
        BigDecimal multiplyPowx = BigDecimalUtils.multiply(multiplyGasPriceGasLimit.toPlainString(), String.valueOf(Math.pow(10, -9)));
        String gasFee = multiplyPowx.toPlainString();

        // Rounding uses the chain coin's decimals, and the label uses the chain coin's symbol.
        return MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(gasFee, Integer.parseInt(chainCoin.getDecimals()))) + " " + chainCoin.getSymbol();
    }

    /**
     * The fee is taken as already in coin units and is not scaled. It is only rounded with the
     * chain coin's decimals and followed by its symbol, or "" is returned if the chain record is
     * absent.
     */
    public static String computeGasFeeBTC(double gasFee, String chain) {
        SystemCoinDBBean systemCoin = SystemCoinDBUtils.querySystemCoin(chain, chain);
        if (systemCoin == null) {
            return "";
        }
        return MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(gasFee + "", Integer.parseInt(systemCoin.getDecimals()))) + " " + systemCoin.getSymbol();
    }


}
