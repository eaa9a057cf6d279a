/*
 * Records a resource snapshot as a plain mutable bean: limit and used counts for energy, net and
 * free net, the needed energy and net, and a status from the nested enum. It stores these values
 * side by side and derives nothing from them; this class computes no remaining figure such as
 * energyLimit minus energyUsed.
 */
package com.my.data.bean;

public class TrxPowerBean {
    private int energyLimit;
    private int energyUsed;
    private int netLimit;
    private int netUsed;
    private int freeNetLimit;
    private int freeNetUsed;
    /**
     * No initializer, so unlike TroinBean, whose status starts at FAIL, this is null until
     * setCoinEnum is called, and a switch on that null value throws NullPointerException.
     */
    private TrxPowerBean.CoinEnum coinEnum;
    private int needEnergy;
    private int hasEnergy;
    private int needNet;
    private int hasNet;

    public int getNeedNet() {
        return this.needNet;
    }

    public void setNeedNet(int needNet) {
        this.needNet = needNet;
    }

    public int getNeedEnergy() {
        return this.needEnergy;
    }

    public void setNeedEnergy(int needEnergy) {
        this.needEnergy = needEnergy;
    }

    public TrxPowerBean.CoinEnum getCoinEnum() {
        return this.coinEnum;
    }

    public void setCoinEnum(TrxPowerBean.CoinEnum coinEnum) {
        this.coinEnum = coinEnum;
    }

    public int getFreeNetUsed() {
        return this.freeNetUsed;
    }

    public void setFreeNetUsed(int freeNetUsed) {
        this.freeNetUsed = freeNetUsed;
    }

    public int getFreeNetLimit() {
        return this.freeNetLimit;
    }

    public void setFreeNetLimit(int freeNetLimit) {
        this.freeNetLimit = freeNetLimit;
    }

    public int getNetUsed() {
        return this.netUsed;
    }

    public void setNetUsed(int netUsed) {
        this.netUsed = netUsed;
    }

    public int getNetLimit() {
        return this.netLimit;
    }

    public void setNetLimit(int netLimit) {
        this.netLimit = netLimit;
    }

    public int getEnergyUsed() {
        return this.energyUsed;
    }

    public void setEnergyUsed(int energyUsed) {
        this.energyUsed = energyUsed;
    }

    public int getEnergyLimit() {
        return this.energyLimit;
    }

    public void setEnergyLimit(int energyLimit) {
        this.energyLimit = energyLimit;
    }

    /**
     * Separate from TroinBean.CoinEnum despite identical constants, so values cross between the
     * two only by name, as in valueOf(other.name()).
     */
    public static enum CoinEnum {
        ALLENOUGH,
        ENERGYENOUGH,
        ENERGYEUSETEAMAMOUNT,
        ENERGYUSEMAINAMOUNT,
        ENERGYSHORT,
        NETENOUGH,
        NETUSEMAINAMOUNT,
        NETUSETEAMAMOUNT,
        NETSHORT,
        NOTENOUGH,
        FAIL;

        private CoinEnum() {
        }
    }
}
