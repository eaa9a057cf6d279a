/*
 * Plain pair of a time label kept as text and an int value; value reads 0 and time reads null
 * until set.
 */
package com.my.data.bean;

/**
 * One point of a daily chart.
 */
public class DailyChartBean {

    private String time;
    private int value;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
