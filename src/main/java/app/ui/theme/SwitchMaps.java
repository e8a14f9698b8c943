/*
 * Holds two tables, filled once at class initialization, that turn a FontOption or ThemeMode
 * ordinal into a fixed case number for switch statements.
 */
package app.ui.theme;

import settings.FontOption;

public abstract class SwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    // Ordinal-to-case tables for switches over FontOption and ThemeMode; constants missing at runtime are skipped.
    static {
        // Sizing from values() keeps every ordinal in range, and a slot left at 0 matches no
        // listed case.
        int[] fontMapping = new int[FontOption.values().length];
        try {
            fontMapping[FontOption.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fontMapping[FontOption.GoogleSansFlex.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = fontMapping;
        int[] themeMapping = new int[ThemeMode.values().length];
        try {
            themeMapping[ThemeMode.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[ThemeMode.Amoled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Example: ThemeMode.Light always reads 3 from the second table, wherever Light sits in
        // declaration order.
        try {
            themeMapping[ThemeMode.Light.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[ThemeMode.M3Dynamic.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[ThemeMode.None.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = themeMapping;
    }
}
