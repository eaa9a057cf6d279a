/*
 * Holds a TRON resource fee estimate: energy and net balances, their estimated TRX costs or unit
 * prices, an activation flag, the coin types and a target address. Each of the four constructors
 * fills a different subset, so which fields are meaningful depends on how the instance was built.
 */
package com.my.data.bean;

public class TRXGasFeeBean {
    private String toAddress;  //记录转入地址
    private String mainCoinType;
    private String coinType;
    private boolean isActive;   //是否是已激活 即我的owner有没有代理冻结    true 冻结
    private int energy;     //余额
    private int net;        //余额
    private double energyTrx;     //估算trx
    private double netTrx;     //估算trx
    /**
     * energyPrice and netPrice are boxed Doubles and stay null unless a price constructor or
     * setter fills them, so callers must check before unboxing.
     */
    private Double energyPrice; //价格
    private Double netPrice;    //价格

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * Sets balances and prices only. energyTrx and netTrx stay 0.0, isActive stays false, and the
     * address and coin types stay null.
     */
    public TRXGasFeeBean(int energy, int net, Double energyPrice, Double netPrice) {
        this.energy = energy;
        this.net = net;
        this.energyPrice = energyPrice;
        this.netPrice = netPrice;
    }

    public TRXGasFeeBean() {
    }

    /**
     * Sets balances, TRX estimates and coin types. The prices remain null, and toAddress and
     * isActive keep their defaults.
     */
    public TRXGasFeeBean(int energy, int net, double energyTrx, double netTrx, String mainCoinType, String coinType) {
        this.energy = energy;
        this.netTrx = netTrx;
        this.energyTrx = energyTrx;
        this.net = net;
        this.mainCoinType = mainCoinType;
        this.coinType = coinType;
    }

    /**
     * The last argument is stored in toAddress. The TRX estimates stay 0.0 and the coin types stay
     * null.
     */
    public TRXGasFeeBean(boolean isActive, int energy, int net, Double energyPrice, Double netPrice,String address) {
        this.isActive = isActive;
        this.energy = energy;
        this.net = net;
        this.energyPrice = energyPrice;
        this.netPrice = netPrice;
        this.toAddress = address;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getNet() {
        return net;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public double getEnergyTrx() {
        return energyTrx;
    }

    public void setEnergyTrx(double energyTrx) {
        this.energyTrx = energyTrx;
    }

    public double getNetTrx() {
        return netTrx;
    }

    public void setNetTrx(double netTrx) {
        this.netTrx = netTrx;
    }

    public String getMainCoinType() {
        return mainCoinType;
    }

    public void setMainCoinType(String mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public Double getEnergyPrice() {
        return energyPrice;
    }

    public void setEnergyPrice(Double energyPrice) {
        this.energyPrice = energyPrice;
    }

    public Double getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }
}
