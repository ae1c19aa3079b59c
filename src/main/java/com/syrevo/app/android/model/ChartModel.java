/*
 * Carries one SVG markup string, starting empty, through a plain getter and setter.
 */
package com.syrevo.app.android.model;

public final class ChartModel {
    private String svg = "";

    public final String getSvg() {
        return this.svg;
    }

    public final void setSvg(String svg) {
        this.svg = svg;
    }
}
