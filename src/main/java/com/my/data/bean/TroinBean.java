/*
 * Carries a result of expended and remaining amounts, with a status, as a plain mutable bean:
 * energy and net are counted as ints, the team and main-address amounts as Doubles, and the status
 * comes from the nested enum. Nothing is computed here; each getter returns exactly what its
 * setter stored.
 */
package com.my.data.bean;

public class TroinBean {
    private int expendEnergy;
    private int expendNet;
    /**
     * Boxed Double, so this and the other three amount fields are null until set, and unboxing one
     * to double before then throws NullPointerException; the int counters start at 0.
     */
    private Double expendTeamAmount;
    private Double expendMainAddressAmount;
    private int remainEnergy;
    private int remainNet;
    private Double remainTeamAmount;
    private Double remainMainAddressAmount;
    private TroinBean.CoinEnum status;

    /**
     * A fresh bean reports FAIL until setStatus is called, so a bean that is never filled in
     * carries no other constant.
     */
    public TroinBean() {
        this.status = TroinBean.CoinEnum.FAIL;
    }

    public int getExpendEnergy() {
        return this.expendEnergy;
    }

    public void setExpendEnergy(int expendEnergy) {
        this.expendEnergy = expendEnergy;
    }

    public int getExpendNet() {
        return this.expendNet;
    }

    public void setExpendNet(int expendNet) {
        this.expendNet = expendNet;
    }

    public Double getExpendTeamAmount() {
        return this.expendTeamAmount;
    }

    public void setExpendTeamAmount(Double expendTeamAmount) {
        this.expendTeamAmount = expendTeamAmount;
    }

    public Double getExpendMainAddressAmount() {
        return this.expendMainAddressAmount;
    }

    public void setExpendMainAddressAmount(Double expendMainAddressAmount) {
        this.expendMainAddressAmount = expendMainAddressAmount;
    }

    public int getRemainEnergy() {
        return this.remainEnergy;
    }

    public void setRemainEnergy(int remainEnergy) {
        this.remainEnergy = remainEnergy;
    }

    public int getRemainNet() {
        return this.remainNet;
    }

    public void setRemainNet(int remainNet) {
        this.remainNet = remainNet;
    }

    public Double getRemainTeamAmount() {
        return this.remainTeamAmount;
    }

    public void setRemainTeamAmount(Double remainTeamAmount) {
        this.remainTeamAmount = remainTeamAmount;
    }

    public Double getRemainMainAddressAmount() {
        return this.remainMainAddressAmount;
    }

    public void setRemainMainAddressAmount(Double remainMainAddressAmount) {
        this.remainMainAddressAmount = remainMainAddressAmount;
    }

    public TroinBean.CoinEnum getStatus() {
        return this.status;
    }

    public void setStatus(TroinBean.CoinEnum status) {
        this.status = status;
    }

    /**
     * Same constants in the same order as TrxPowerBean.CoinEnum, yet a separate type: a value of
     * one can't be assigned to the other, and converting goes by name, as in
     * TroinBean.CoinEnum.valueOf(x.name()).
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
