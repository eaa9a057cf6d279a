/*
 * Holds one word position and a list of candidate words, both set by the constructor and
 * replaceable through setters. The list is stored by reference, so later changes made by the
 * caller show through.
 */
package com.my.data.bean;

import java.util.List;

/**
 * One word position to verify and the words offered for it.
 */
public class MnemonicVerifyBean {

    private int index;
    private List<String> mnemonics;

    /**
     * No check is made on index or the list; a null list is kept as is and returned by
     * getMnemonics.
     */
    public MnemonicVerifyBean(int index, List<String> mnemonics) {
        this.index = index;
        this.mnemonics = mnemonics;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getMnemonics() {
        return mnemonics;
    }

    public void setMnemonics(List<String> mnemonics) {
        this.mnemonics = mnemonics;
    }
}
