/*
 * Names the three colour picker tabs in the order Sliders, Palette, Hex, and exposes them as a
 * list built once.
 */
package app.chat.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ColorPickerTab {
    Sliders,
    Palette,
    Hex;

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ColorPickerTab> getEntries() {
        return ENTRIES;
    }
}
