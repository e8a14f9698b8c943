/*
 * Supplies the bodies of many small composable lambdas through one Function2 class: each instance
 * carries an index, and invoke picks a body by that index, so NavHostContent can wrap
 * ContentSwitch(0) to ContentSwitch(5) in composableLambdaInstance and get different content from
 * each one. Every branch follows one pattern: it asks shouldExecute with bit 0 of changed and
 * shouldRender, then either emits its content or calls skipToGroupEnd so the composer passes over
 * the group. Most branches draw one text label or one icon from a resource. Index 1 builds a box
 * node that holds the current user's profile row and a corner badge.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import androidx.compose.ui.graphics.Color
import layout.BoxPolicies
import material.CornerBadge
import material.IconView
import material.TextView
import androidx.compose.ui.Alignment
import modifiers.ModifierMaterializer
import androidx.compose.ui.Modifier
import nodes.NodeOps
import app.ui.chat.ImageResourceHelper
import app.ui.chat.StringResourceHelper
import androidx.compose.runtime.Composer
import runtime.Updaters
import app.chat.store.AppDispatchers
import theme.AppTheme
import updaters.NodeUpdates
import widgets.ProfileRow
import runtime.end
import runtime.shouldExecute

/**
 * index is fixed at construction and read on every invoke. Values 0 to 28 each pick their own
 * branch, and any other value, including a negative one, falls to the else branch.
 */
class ContentSwitch(@JvmField val index: Int) : Function2<Composer?, Int, Unit> {

    constructor(index: Int, ignored: Boolean, alsoIgnored: Boolean) : this(index)

    /**
     * changed carries the caller's change bits; only bits 0 and 1 are read, and they drive the
     * skip decision in every branch.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Content is skipped when the changed flags report nothing new
        val shouldRender = (changed and 3) != 2
        // The composer must not be null; a null makes this cast throw before anything is drawn.
        val composerImpl = composer as Composer
        // Each branch pairs its content with skipToGroupEnd in its else part, so a skipped pass
        // leaves the slots of that branch as they were.
        when (index) {
            // The first argument isolates bit 0 of changed, so changed = 3 passes 1 and changed =
            // 2 passes 0.
            0 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // Only the text is supplied here; the remaining null and zero arguments go with
                // the final value 262142, which this call shares with the other plain label
                // branches.
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131951733), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            1 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // The measure rule, key hash, local values and modifier are all read before the
                // node is opened, because the updaters below apply them to that node.
                val measureRule = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                val keyHash = composerImpl.compoundKeyHash
                val localValues = composerImpl.currentCompositionLocalMap
                val modifier = ModifierMaterializer.materialize(composerImpl, Modifier)
                val factory = NodeOps.factory
                // startReusableNode must be matched by the end(true) after the badge, and
                // everything emitted between the two belongs to this node.
                composerImpl.startReusableNode()
                // On the first composition the node is created from factory; on later passes the
                // existing node is reused, so its state carries over.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updaters.update(composerImpl, measureRule, NodeOps.setMeasureRule)
                Updaters.update(composerImpl, localValues, NodeOps.setLocalValues)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs, so an unchanged hash causes no update on recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // The modifier is set after the measure rule, local values and key hash, and all
                // four updates act on the node opened above.
                Updaters.update(composerImpl, modifier, NodeOps.setModifier)
                // A signed-in user missing from the store gives null and no profile row.
                val user = AppDispatchers.users.get(AppDispatchers.currentUserId)
                // The two group keys differ, so switching between no user and a user replaces the
                // group's slots instead of reusing them.
                if (user == null) {
                    composerImpl.startReplaceGroup(1935867577)
                } else {
                    composerImpl.startReplaceGroup(1935867578)
                    // title and detail both go through toString(), while presence is passed on as
                    // it is.
                    val title = user.title.toString()
                    val presence = user.presence
                    val detail = user.detail.toString()
                    // The accent colour is read from the theme on each pass and wrapped as a Color
                    // built from its ULong value.
                    ProfileRow.render(title, detail, null, null, presence, null, 0.0f, 0.0f, Color(AppTheme.colors.accent().toULong()), null, null, composerImpl, 0, 0,
                            3820)
                }
                // Closes the replace group opened in either branch above, so both paths leave the
                // composer at the same depth.
                composerImpl.end(false)
                // The badge is drawn inside the node opened above, with badgeContent as its
                // content.
                CornerBadge.render(null, 0L, 0L, NavHostContent.badgeContent, composerImpl, 3072)
                // Pairs with startReusableNode, as the end(false) above pairs with
                // startReplaceGroup; dropping or swapping either call leaves the groups
                // unbalanced.
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            2 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // This icon passes null as its description and 48 as its flag value. The icons at
                // indices 7, 12, 14, 19 and 25 pass a string and 0.
                IconView.render(ImageResourceHelper.painterOf(2131231164, 6, composerImpl), null, null, 0L, composerImpl, 48, 12)
            } else {
                composerImpl.skipToGroupEnd()
            }
            3 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952077), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            4 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952078), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            5 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952079), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            6 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952403), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            7 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // A description string read from resources is passed next to the painter.
                IconView.render(ImageResourceHelper.painterOf(2131231083, 6, composerImpl), StringResourceHelper.stringOf(composerImpl, 2131951965), null, 0L, composerImpl, 0, 12)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // Emits no content; the only work is skipping the group when shouldExecute does not
            // allow a run.
            8 -> if (!composerImpl.shouldExecute(changed and 1, shouldRender)) {
                composerImpl.skipToGroupEnd()
            }
            9 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // Opens and closes an empty replace group under its own key, so this entry takes
                // one group but draws nothing.
                composerImpl.startReplaceGroup(-499169358)
                composerImpl.end(false)
            } else {
                composerImpl.skipToGroupEnd()
            }
            10 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // Same as index 9, with a different group key.
                composerImpl.startReplaceGroup(-674293644)
                composerImpl.end(false)
            } else {
                composerImpl.skipToGroupEnd()
            }
            11 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // Unlike the plain labels, this text passes 2 and 1 in two parameter slots and the
                // values 24960 and 241662 at the end; indices 13, 18 and 20 use the same values.
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131951829), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1,
                        0, null, composerImpl, 0, 24960, 241662)
            } else {
                composerImpl.skipToGroupEnd()
            }
            12 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // Same painter and description as indices 14, 19 and 25, so all four branches draw
                // the same icon.
                IconView.render(ImageResourceHelper.painterOf(2131231068, 6, composerImpl), StringResourceHelper.stringOf(composerImpl, 2131951682), null, 0L, composerImpl, 0, 12)
            } else {
                composerImpl.skipToGroupEnd()
            }
            13 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952408), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1,
                        0, null, composerImpl, 0, 24960, 241662)
            } else {
                composerImpl.skipToGroupEnd()
            }
            14 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                IconView.render(ImageResourceHelper.painterOf(2131231068, 6, composerImpl), StringResourceHelper.stringOf(composerImpl, 2131951682), null, 0L, composerImpl, 0, 12)
            } else {
                composerImpl.skipToGroupEnd()
            }
            15 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952444), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            16 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952453), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            17 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952409), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            18 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952460), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1,
                        0, null, composerImpl, 0, 24960, 241662)
            } else {
                composerImpl.skipToGroupEnd()
            }
            19 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                IconView.render(ImageResourceHelper.painterOf(2131231068, 6, composerImpl), StringResourceHelper.stringOf(composerImpl, 2131951682), null, 0L, composerImpl, 0, 12)
            } else {
                composerImpl.skipToGroupEnd()
            }
            20 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952464), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1,
                        0, null, composerImpl, 0, 24960, 241662)
            } else {
                composerImpl.skipToGroupEnd()
            }
            21 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952475), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            22 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // Index 24 makes the same call with the secondary style instead of primary;
                // nothing else differs between the two branches.
                androidx.compose.material3.f_2.a(AppTheme.styles().primary, null, false, null, composerImpl, 48)
            } else {
                composerImpl.skipToGroupEnd()
            }
            23 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952473), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            24 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                androidx.compose.material3.f_2.a(AppTheme.styles().secondary, null, false, null, composerImpl, 48)
            } else {
                composerImpl.skipToGroupEnd()
            }
            25 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                IconView.render(ImageResourceHelper.painterOf(2131231068, 6, composerImpl), StringResourceHelper.stringOf(composerImpl, 2131951682), null, 0L, composerImpl, 0, 12)
            } else {
                composerImpl.skipToGroupEnd()
            }
            26 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952476), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            27 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // Indices 26, 27 and 28 differ only in the string resource they read.
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952478), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            28 -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952479), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
            else -> if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
                // Reached for any index not matched above, that is 29 or more or below zero, and
                // it renders one more text label.
                TextView.render(StringResourceHelper.stringOf(composerImpl, 2131952480), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composerImpl, 0, 0, 262142)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }
    }

}
