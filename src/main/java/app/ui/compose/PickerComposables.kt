package app.ui.compose

import app.ui.ChannelTypeSwitchMap

/** The channel-type switch map (Group = 1, DirectMessage = 2) under the name the picker's title reads it by. */
object PickerComposables {
    @JvmField val switchMap: IntArray = ChannelTypeSwitchMap.`$SwitchMap$app$model$schema$ChannelType`
}
