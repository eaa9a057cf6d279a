/*
 * Label and value pair, both Strings and null until set; no equals is defined, so two beans with
 * the same value are still distinct objects.
 */
package com.my.data.bean;

/**
 * A dictionary entry (DICT_DATA).
 */
public class DictBean {

    private String dictLabel;
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
