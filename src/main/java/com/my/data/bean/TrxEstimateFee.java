/*
 * Holds a fee estimate as a plain mutable bean: energy and net counts, an energy fee, and three
 * int flags (isProxy, isPrepaid, isProxyNet) whose encoding nothing here defines.
 */
package com.my.data.bean;

public class TrxEstimateFee {
    private int energy;
    /**
     * The only boxed field, so it is null until setEnergyFee runs, while the int fields default to
     * 0.
     */
    private Double energyFee;
    private int net;
    private int isProxy;
    private int isPrepaid;
    private int isProxyNet;

    public int getIsProxy() {
        return this.isProxy;
    }

    public void setIsProxy(int isProxy) {
        this.isProxy = isProxy;
    }

    public int getIsPrepaid() {
        return this.isPrepaid;
    }

    public void setIsPrepaid(int isPrepaid) {
        this.isPrepaid = isPrepaid;
    }

    public int getIsProxyNet() {
        return this.isProxyNet;
    }

    public void setIsProxyNet(int isProxyNet) {
        this.isProxyNet = isProxyNet;
    }

    public int getEnergy() {
        return this.energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public Double getEnergyFee() {
        return this.energyFee;
    }

    public void setEnergyFee(Double energyFee) {
        this.energyFee = energyFee;
    }

    public int getNet() {
        return this.net;
    }

    public void setNet(int net) {
        this.net = net;
    }
}
