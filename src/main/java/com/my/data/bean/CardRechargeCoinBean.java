/*
 * Holds a coin's symbol, description and logo, with the list of chains it can arrive on, each
 * carrying its own recharge address.
 */
package com.my.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A coin a card can be recharged with, and the chains it can come over.
 */
public class CardRechargeCoinBean implements Serializable {

    private String symbol;
    private String symbolDesc;
    /**
     * A URL kept as plain text; nothing here loads or checks it.
     */
    private String logoUrl;
    /**
     * Null until set. ChainBean is Serializable too; a non-serializable element would make
     * serializing the outer bean fail with NotSerializableException.
     */
    private List<ChainBean> chains;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbolDesc() {
        return symbolDesc;
    }

    public void setSymbolDesc(String symbolDesc) {
        this.symbolDesc = symbolDesc;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public List<ChainBean> getChains() {
        return chains;
    }

    public void setChains(List<ChainBean> chains) {
        this.chains = chains;
    }

    /**
     * One chain of the coin and the recharge address on it.
     */
    public static class ChainBean implements Serializable {

        private String chainName;
        private String chainLogoUrl;
        /**
         * The address is held per chain, not on the coin itself.
         */
        private String address;
        /**
         * mainCoinType and coinType are text, the same pair of fields that AddressCoinBean
         * carries.
         */
        private String mainCoinType;
        private String coinType;

        public String getChainName() {
            return chainName;
        }

        public void setChainName(String chainName) {
            this.chainName = chainName;
        }

        public String getChainLogoUrl() {
            return chainLogoUrl;
        }

        public void setChainLogoUrl(String chainLogoUrl) {
            this.chainLogoUrl = chainLogoUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}
