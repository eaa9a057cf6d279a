/*
 * Carries an order's real, total and discount amounts and the per-right prices of an expansion.
 * Unlike most beans here it is not Serializable, so it cannot be put into an Intent extra as it
 * stands.
 */
package com.my.data.bean;

import java.util.List;

/**
 * The amount an order will cost, with its discount and what expanding the plan adds.
 */
public class AmountBean {

    /**
     * Every amount here is a String, so values keep their exact text and this class does no
     * arithmetic on them.
     */
    private String realAmount;
    private String totalAmount;
    private String discountAmount;
    private String packageDiffPrice;
    /**
     * Null until set; no default list is created.
     */
    private List<EquityDiffPrice> equityDiffPrice;

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPackageDiffPrice() {
        return packageDiffPrice;
    }

    public void setPackageDiffPrice(String packageDiffPrice) {
        this.packageDiffPrice = packageDiffPrice;
    }

    public List<EquityDiffPrice> getEquityDiffPrice() {
        return equityDiffPrice;
    }

    public void setEquityDiffPrice(List<EquityDiffPrice> equityDiffPrice) {
        this.equityDiffPrice = equityDiffPrice;
    }

    /**
     * The price of expanding one right: number units for amount; tag 2 puts a prefix before the price shown.
     */
    public static class EquityDiffPrice {

        /**
         * The amount is text like the outer amounts; tag and number are ints that read 0 when
         * never set.
         */
        private String amount;
        private int tag;
        private int number;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
