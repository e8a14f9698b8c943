/*
 * A lookup table that turns ChannelType ordinals into small case numbers: Group gives 1,
 * DirectMessage gives 2, and every other constant stays at the array default of 0. It is built
 * once, when the class initializes.
 */
package app.ui;

import app.model.schema.ChannelType;

public abstract class ChannelTypeSwitchMap {
    // Maps ChannelType ordinals to switch case labels.
    public static final int[] $SwitchMap$app$model$schema$ChannelType;

    static {
        int[] map = new int[ChannelType.values().length];
        try {
            map[ChannelType.Group.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChannelType.DirectMessage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$schema$ChannelType = map;
    }
}
