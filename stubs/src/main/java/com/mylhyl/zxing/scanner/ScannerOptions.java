// Stand-in for zxing scanner's com.mylhyl.zxing.scanner.ScannerOptions (library not served): the
// colours and tip text of ScannerView's viewfinder.
package com.mylhyl.zxing.scanner;

import android.graphics.Color;

/**
 * Only these five viewfinder settings are kept, with fixed defaults. The library's
 * ScannerOptions.Builder offers many more settings, which this stub does not have.
 */
public class ScannerOptions {

    private int frameCornerColor = Color.GREEN;
    private int frameStrokeColor = Color.WHITE;
    private int laserLineColor = Color.GREEN;
    private String tipText = "";
    private int tipTextColor = Color.WHITE;

    public int getFrameCornerColor() {
        return frameCornerColor;
    }

    public int getFrameStrokeColor() {
        return frameStrokeColor;
    }

    public int getLaserLineColor() {
        return laserLineColor;
    }

    public String getTipText() {
        return tipText;
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    public static class Builder {
        private final ScannerOptions options = new ScannerOptions();

        public Builder setFrameCornerColor(int color) {
            options.frameCornerColor = color;
            return this;
        }

        public Builder setFrameStrokeColor(int color) {
            options.frameStrokeColor = color;
            return this;
        }

        public Builder setLaserLineColor(int color) {
            options.laserLineColor = color;
            return this;
        }

        public Builder setTipText(String text) {
            options.tipText = text;
            return this;
        }

        public Builder setTipTextColor(int color) {
            options.tipTextColor = color;
            return this;
        }

        public ScannerOptions build() {
            return options;
        }
    }
}
