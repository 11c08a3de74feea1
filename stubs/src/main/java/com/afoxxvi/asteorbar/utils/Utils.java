// Stand-in for AsteorBar's Utils: bar numbers.
package com.afoxxvi.asteorbar.utils;

public class Utils {
    public static String formatNumber(double n) { return n < 1000 ? "" + Math.round(n) : String.format("%.1fk", n / 1000); }
}
