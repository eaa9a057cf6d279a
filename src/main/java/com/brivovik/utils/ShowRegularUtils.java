/*
 * Builds display strings for addresses, amounts, user names, times and card numbers. It uses
 * string resources from a Context and amount rounding from MathUtils and BigDecimalUtils.
 * Addresses longer than 8 characters are cut to their first and last 4 characters. A null Context
 * makes most resource-based methods return an empty string, while showUserNameAndEmail returns the
 * name instead. The two-party address method returns text with HTML font markup around an arrow.
 */
package com.brivovik.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brivovik.R;
import com.my.data.bean.SystemCoinDBBean;
import com.my.data.db.SystemCoinDBUtils;
import com.my.mvvmhabit.utils.BigDecimalUtils;
import com.my.mvvmhabit.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowRegularUtils {

    /**
     * 传入地址，显示规则为 有名称：名称+截取地址；无名称：截取地址
     *
     * @param name    账户名
     * @param address 地址
     */
    public static String showAddressRegular(Context context, String name, String address) {
        // A null context returns an empty string before any resource is read.
        WeakReference wContext = new WeakReference(context);
        if (wContext.get() == null) {
            return "";
        }
        if (!StringUtils.isEmpty(name)) {//有地址名称
            String addressCut;
            // An address over 8 characters keeps its first 4 and last 4 around the str_name006
            // text, so a 12-character address keeps characters 0–3 and 8–11. Eight or fewer
            // characters are shown whole.
            if (address != null && address.length() > 8) {
                addressCut = address.substring(0, 4) + ((Context) wContext.get()).getString(R.string.str_name006) + address.substring(address.length() - 4);
            } else {
                addressCut = address;
            }
            // str_name004 is a format resource taking one argument, here the cut address appended
            // after the name.
            return name + ((Context) wContext.get()).getString(R.string.str_name004, addressCut);
        } else {//无地址名称
            if (address != null) {
                String addressCut;
                if (address.length() > 8) {
                    addressCut = address.substring(0, 4) + ((Context) wContext.get()).getString(R.string.str_name006) + address.substring(address.length() - 4);

                } else {
                    addressCut = address;
                }
                return addressCut;
            }
        }
        // Reached only with an empty name and a null address.
        return "";
    }

    /**
     * 传入地址，有名称时显示为 地址+名称，无名称时仅显示地址
     *
     * @param name    账户名
     * @param address 地址
     */
    public static String showAddressRegularForDetail(Context context, String name, String address) {
        WeakReference wContext = new WeakReference(context);
        if (wContext.get() == null) return "";
        if (!StringUtils.isEmpty(name)) {//有地址名称
            // Unlike showAddressRegular, the address is shown in full and the name goes into
            // str_name004.
            return address + ((Context) wContext.get()).getString(R.string.str_name004, name);
        } else {//无地址名称
            if (address != null) {
                return address;
            }
        }
        return "";
    }

    /**
     * 传入A地址和B地址，显示规则为 A → B
     */
    public static String showAddressRegular(Context context, String senderName, String senderAddress, String withdrawAddressName, String withdrawAddress) {
        WeakReference wContext = new WeakReference(context);
        if (wContext.get() == null) {
            return "";
        }
        String receiverAddress, senderAddressTemp;
        try {
            if (TextUtils.isEmpty(withdrawAddressName)) {//无提款地址名称
                // A comma means several addresses, counted as commas plus one. "a,b,c" has 2
                // commas, so 3 is shown after str_receiver.
                if (!StringUtils.isEmpty(withdrawAddress) && withdrawAddress.contains(",")) {//多笔地址
                    int strCount = countCharOccurrences(withdrawAddress, ',');
                    strCount = strCount + 1;
                    receiverAddress = ((Context) wContext.get()).getString(R.string.str_receiver) + ((Context) wContext.get()).getString(R.string.str_name004, strCount + "");
                } else if (withdrawAddress != null && withdrawAddress.length() > 8) {//有地址，单笔
                    // A single long address is cut with a literal "..." here, not with the
                    // str_name006 resource used above.
                    receiverAddress = withdrawAddress.substring(0, 4) + "..." + withdrawAddress.substring(withdrawAddress.length() - 4);
                } else {
                    // Reached only with an empty or null name, so a short or missing address is
                    // shown as given.
                    receiverAddress = withdrawAddress;
                }
            } else {
                // A non-empty name always replaces the address.
                receiverAddress = withdrawAddressName;
            }


            if (TextUtils.isEmpty(senderName)) {
                if (!StringUtils.isEmpty(senderAddress) && senderAddress.contains(",")) {
                    String remark = senderAddress;
                    // The sender count is the number of pieces from split(","), which drops
                    // trailing empty pieces, so "a,b,c" gives 3.
                    String[] str3 = remark.split(",");
                    senderAddressTemp = ((Context) wContext.get()).getString(R.string.str_sender) + ((Context) wContext.get()).getString(R.string.str_name004, str3.length + "");
                } else if (senderAddress != null && senderAddress.length() > 8) {
                    senderAddressTemp = senderAddress.substring(0, 4) + "..." + senderAddress.substring(senderAddress.length() - 4);
                } else {
                    senderAddressTemp = senderAddress;
                }
            } else {
                senderAddressTemp = senderName;
            }
            // The arrow is wrapped in a font tag with grey color, so the result carries HTML
            // markup. Any exception in the try falls back to the raw sender and withdraw
            // addresses.
            return senderAddressTemp + "<font color='#a5a6a5'>  → </font>" +
                    receiverAddress;
        } catch (Exception e) {
            return senderAddress + "<font color='#a5a6a5'>  → </font>" +
                    withdrawAddress;
        }

    }

    /**
     * A null string throws inside the loop, and that exception is swallowed so the method returns
     * 0.
     */
    public static int countCharOccurrences(String originalString, char charToCount) {
        int count = 0;
        try {
            for (int i = 0; i < originalString.length(); i++) {
                if (originalString.charAt(i) == charToCount) {
                    count++;
                }
            }
        } catch (Exception ignored) {

        }
        return count;
    }

    /**
     * 毫秒数转日期
     */
    public static String timeMillisToYYYYMMDDHHMMSS(String current_time) {
        try {
            long timeMillis = System.currentTimeMillis();
            long current = Long.valueOf(current_time);
            // A value of 10 or fewer digits is taken as seconds and multiplied by 1000, so
            // 1000000000 becomes 1000000000000. Any result later than the current time is then
            // divided by 1000. Text that is not a number ends in the catch and returns "".
            if (current_time.length() <= 10) {//长度为10的时候，转换为长度为13
                current = current * 1000;
            }
            if (current > timeMillis) {//大于当前时间时除以1000
                current = current / 1000;
            }

            // The format uses the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            return sdf.format(new Date(current));
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * value+空+符号
     */
    public static String showAmount(String value, String networkCode, String coinCode) {
        // An empty value becomes "0". When both codes are given and the coin is in the local
        // table, the value is truncated to the coin's decimals, stripped of trailing zeros and
        // followed directly by the main symbol. For example "2.50009" with 4 decimals becomes
        // "2.5000", then "2.5" plus the symbol. Otherwise the value comes back without a symbol.
        String result = value;
        if (StringUtils.isEmpty(result)) {
            result = "0";
        }
        if (!StringUtils.isEmpty(networkCode) && !StringUtils.isEmpty(coinCode)) {
            //查询系统币种
            SystemCoinDBBean systemCoinDBBean = SystemCoinDBUtils.querySystemCoin(networkCode, coinCode);
            if (systemCoinDBBean != null) {
                result = MathUtils.subZeroAndDot(MathUtils.getBigDecimalRundNumber(result,
                        Integer.parseInt(systemCoinDBBean.getDecimals()))) + StringUtils.removeEmpty(systemCoinDBBean.getMainSymbol());
            }
        }
        return result;
    }

    /**
     * 用户名＋邮箱
     */
    public static String showUserNameAndEmail(Context context, String name, String email) {
        // Returns the name, if any, followed by the email formatted into str_name004. When there
        // is an email but the context is null, only the name is returned.
        String userNameAndEmail = "";
        if (!StringUtils.isEmpty(name)) {
            userNameAndEmail = name;
        }
        if (!StringUtils.isEmpty(email)) {
            WeakReference wContext = new WeakReference(context);
            if (wContext.get() == null) {
                return userNameAndEmail;
            }
            userNameAndEmail += ((Context) wContext.get()).getString(R.string.str_name004, email);
        }
        return userNameAndEmail;
    }

    /**
     * 显示金额
     */
    public static String showMoney(Context context, String money) {
        return showMoney(context, null, money);
    }

    /**
     * 显示金额
     * symbol=null时，使用默认符号
     */
    public static String showMoney(Context context, String symbol, String money) {
        // Rounding mode 1 is BigDecimal.ROUND_DOWN, so amounts are truncated to two decimals.
        return showMoney(context, symbol, money, 1);
    }

    /**
     * 显示金额
     */
    public static String showMoneyHalfUp(Context context, String money) {
        return showMoneyHalfUp(context, null, money);
    }

    /**
     * 显示金额
     * symbol=null时，使用默认符号
     */
    public static String showMoneyHalfUp(Context context, String symbol, String money) {
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP.
        return showMoney(context, symbol, money, 4);
    }

    /**
     * 显示金额
     * symbol 币种符号
     */
    public static String showMoney(Context context, String symbol, String money, int roundingMode) {
        // The amount goes through Double, so about 15 significant digits survive. Null or
        // unparsable text counts as 0. A null symbol falls back to str_name196.
        Double moneyTemp = 0d;
        try {
            moneyTemp = Double.parseDouble(money);
        } catch (Exception ignored) {

        }
        WeakReference wContext = new WeakReference(context);
        if (wContext.get() == null) {
            return "";
        }
        if (symbol == null) {
            symbol = ((Context) wContext.get()).getString(R.string.str_name196);
        }
        // An exact zero, including null or unparsable input, skips rounding and shows "0" through
        // common_replace.
        if (moneyTemp == 0d) {
            return symbol + ((Context) wContext.get()).getString(R.string.common_replace, "0");
        } else {
            // Rounds to two decimals with the given mode, so 1.239 gives 1.23 with ROUND_DOWN and
            // 1.24 with ROUND_HALF_UP.
            BigDecimal moneyTemp_ = BigDecimalUtils.setScale(moneyTemp.toString(), 2,
                    roundingMode);

            // Amounts that round to zero or are negative are shown as "0", so 0.004 with
            // ROUND_DOWN becomes 0.00 and shows "0".
            if (moneyTemp_.doubleValue() > 0) {
                return symbol + ((Context) wContext.get()).getString(R.string.common_replace, moneyTemp_.toPlainString() + "");
            } else {
                return symbol + ((Context) wContext.get()).getString(R.string.common_replace, "0");
            }
        }

    }

    /**
     * 卡号展示规则：每4位显示一个空格：如：2342 5555 6666 77777
     */
    public static String showCardNo(Context context, String cardNo) {
        // The common_space text goes before the 5th, 9th and 13th characters and so on, never
        // after the last one. "1234567890" therefore becomes groups of 4, 4 and 2.
        if (StringUtils.isEmpty(cardNo)) {
            return "";
        }

        WeakReference wContext = new WeakReference(context);
        if (wContext.get() == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            if (count == 4) {
                builder.append(((Context) wContext.get()).getString(R.string.common_space));
                count = 0;
            }
            char c = cardNo.charAt(i);
            builder.append(c);
            count++;
        }
        return builder.toString();

    }
}
