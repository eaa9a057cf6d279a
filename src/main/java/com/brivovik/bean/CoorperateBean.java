/*
 * Plain data holder for one cooperation record: integer codes, a wallet type string, a status
 * bean, and pay and apply detail beans, each reached through a getter and setter pair with no
 * checks or derived values. Nothing here links the fields, so callers may fill them in any order.
 */
package com.brivovik.bean;

import com.my.data.bean.CoorperateApplyBean;
import com.my.data.bean.CoorperatePayBean;

public class CoorperateBean {

    private int flag;
    /**
     * Its label and colors come only from that object's own setStatus call; setting flag or the
     * type codes on this bean does not update it.
     */
    private CoorperateStatusBean coorperateStatusBean;
    private String walletType;
    private int originType;
    private int coorperateType;
    private CoorperatePayBean pay;
    private CoorperateApplyBean apply;

    /**
     * Leaves the ints at 0 and the references null until the setters run.
     */
    public CoorperateBean() {
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public CoorperateStatusBean getCoorperateStatusBean() {
        return coorperateStatusBean;
    }

    public void setCoorperateStatusBean(CoorperateStatusBean coorperateStatusBean) {
        this.coorperateStatusBean = coorperateStatusBean;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public int getCoorperateType() {
        return coorperateType;
    }

    public void setCoorperateType(int coorperateType) {
        this.coorperateType = coorperateType;
    }

    public CoorperatePayBean getPay() {
        return pay;
    }

    public void setPay(CoorperatePayBean pay) {
        this.pay = pay;
    }

    public CoorperateApplyBean getApply() {
        return apply;
    }

    public void setApply(CoorperateApplyBean apply) {
        this.apply = apply;
    }
}
