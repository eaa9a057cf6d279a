/*
 * Holds one card's id, name, statuses, holder names, last digits, amount and creation time. Being
 * Serializable, it can be put whole into a Bundle or Intent.
 */
package com.my.data.bean;

import java.io.Serializable;

/**
 * A card of the team (/card/vcc/page).
 */
public class CardBean implements Serializable {

    /**
     * id and cardHolder are longs and read 0 when never set.
     */
    private long id;
    private String cardName;
    /**
     * cardStatus is a String, while cardFeeStatus is an int that reads 0 when never set.
     */
    private String cardStatus;
    private int cardFeeStatus;
    private String firstName;
    private String lastName;
    private long cardHolder;
    /**
     * Kept as a String, so leading zeros survive: "0042" stays four characters.
     */
    private String backFourDigit;
    /**
     * amount and createdTime are text; the class neither parses nor formats them.
     */
    private String amount;
    private String createdTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public int getCardFeeStatus() {
        return cardFeeStatus;
    }

    public void setCardFeeStatus(int cardFeeStatus) {
        this.cardFeeStatus = cardFeeStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public long getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(long cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getBackFourDigit() {
        return backFourDigit;
    }

    public void setBackFourDigit(String backFourDigit) {
        this.backFourDigit = backFourDigit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
