/*
 * A single one-argument function whose behaviour is picked by kind. Kind 0 places a Placeable with
 * animated opacity and layer values. Kind 1 fills a lazy list from a channel list. Kind 2 binds
 * seven values to a SQL statement. Kind 3 builds a navigation ContentTransform with a z-index.
 * Kind 4 fills a tabbed lazy list. Any other kind fills a profile list. Each typed constructor
 * writes its arguments into the eight generic slots in its own order, and the matching branch of
 * invoke must read back the same slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cache.UserCache
import app.navigation.Destination
import entries.EntryGroup
import info.InfoContent
import items.ItemContent
import lists.ListRowContent
import lists.ListSingletons
import model.ListCallbacks
import model.Member
import model.Profile
import model.ProfileCallbacks
import model.User
import overview.OverviewContent
import profile.ItemKeySelector
import profile.ProfileRowContent
import profile.ProfileSingletons
import state.NavigatorState
import tabs.TabsContent
import util.DateParser
import widgets.BioContent
import widgets.ItemTypeFunction
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.Placeable
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.togetherWith
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.cash.sqldelight.db.SqlPreparedStatement
import app.coroutines.CoroutineLauncher
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import j0.c

/**
 * The slot names carry no meaning of their own; what each slot holds depends on kind and on which
 * constructor filled it.
 */
class SectionBuilderFunction private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val quinary: Any?,
    val senary: Any?,
    val septenary: Any?
) : Function1<Any?, Any?> {

    /**
     * Uses kind 5, which reaches the final branch of invoke. The user goes to quinary, after the
     * three states.
     */
    constructor(member: Member?, user: User, profileState: MutableState<*>, overviewState: MutableState<*>, overviewExtraState: MutableState<*>, callbacks: ProfileCallbacks, onAction: Function1<*, *>) : this(5, member, profileState, overviewState, overviewExtraState, user, callbacks, onAction)

    /**
     * Uses kind 3. isPopping is stored in secondary, ahead of navigatorState, so the slot order
     * differs from the parameter order.
     */
    constructor(zIndexMap: MutableObjectFloatMap<Any?>, navigatorState: NavigatorState, enterTransitionFor: Function1<*, *>, exitTransitionFor: Function1<*, *>, sizeTransformFor: Function1<*, *>, animatedKeys: State<*>, isPopping: MutableState<*>) : this(3, zIndexMap, isPopping, navigatorState, enterTransitionFor, exitTransitionFor, sizeTransformFor, animatedKeys)

    /**
     * Takes kind as its last argument. It is the only constructor that can produce kinds 1 and 2.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: String?, quaternary: Any?, quinary: Any?, senary: Any?, septenary: Any?, kind: Int) : this(kind, primary, secondary, tertiary, quaternary, quinary, senary, septenary)

    /**
     * Uses kind 4. context goes to quaternary and scope to quinary, which swaps them relative to
     * the parameter list.
     */
    constructor(groups: Map<*, *>?, tabs: List<*>, selectedTab: MutableIntState, scope: CoroutineScope, context: Context, handler: SnapshotStateList<Any?>, listCallbacks: ListCallbacks) : this(4, groups, tabs, selectedTab, context, scope, handler, listCallbacks)

    /**
     * Uses kind 0. layerState goes to tertiary, visibleState to quaternary, scope to quinary, and
     * the two specs to senary and septenary.
     */
    constructor(placeable: Placeable, opacityState: MutableState<*>, scope: CoroutineScope, opacitySpec: AnimationSpec<Float>, layerState: MutableState<*>, layerSpec: AnimationSpec<Float>, visibleState: MutableState<*>) : this(0, placeable, opacityState, layerState, visibleState, scope, opacitySpec, layerSpec)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        // A kind outside 0 to 4 falls through to the profile branch.
        when (kind) {
            0 -> {
                val placeable = primary as Placeable
                val opacityState = secondary as MutableState<Any?>
                val scope = quinary as CoroutineScope
                val opacitySpec = senary as AnimationSpec<Float>
                val layerState = tertiary as MutableState<Any?>
                val layerSpec = septenary as AnimationSpec<Float>
                val visibleState = quaternary as MutableState<Any?>
                val placementScope = receiver as Placeable.PlacementScope
                // Both animatables head to 1 when the density is at most 0, otherwise to 0.
                val target = if (placementScope.density <= 0.0f) 1.0f else 0.0f
                // On the first pass the state is null, so the animatable is created already at the
                // target and nothing animates. Later passes launch an animation only when the
                // stored target differs from the new one.
                var opacityAnimatable = opacityState.value as Animatable<Float, AnimationVector1D>?
                if (opacityAnimatable != null) {
                    if ((opacityAnimatable.targetValue as Number).toFloat() != target) {
                        CoroutineLauncher.launch(scope, null, null, OpacityAnimationLambda(opacityAnimatable, target, opacitySpec, null), 3)
                    }
                } else {
                    opacityAnimatable = Animatable(target, Float.VectorConverter, null)
                }
                // The animatable is written back every pass, so the state keeps the same instance
                // for later retargeting.
                opacityState.value = opacityAnimatable
                var layerAnimatable = layerState.value as Animatable<Float, AnimationVector1D>?
                if (layerAnimatable != null) {
                    if ((layerAnimatable.targetValue as Number).toFloat() != target) {
                        CoroutineLauncher.launch(scope, null, null, LayerAnimationLambda(layerAnimatable, target, layerSpec, null), 3)
                    }
                } else {
                    layerAnimatable = Animatable(target, Float.VectorConverter, null)
                }
                layerState.value = layerAnimatable
                // Visibility follows the layer animatable's current value, not its target. A layer
                // fading to 0 that is still at 0.4 stays visible, and it stops being placed only
                // once it reaches exactly 0.
                visibleState.value = (layerAnimatable.value as Number).toFloat() != 0.0f
                if (visibleState.value as Boolean) {
                    // The layer block is built from the layer animatable, so the drawn layer
                    // follows that animation.
                    with(placementScope) { placeable.placeWithLayer(0, 0, layerBlock = AnimatedLayerBlock(layerAnimatable, 0)) }
                }
                return Unit
            }
            1 -> {
                val channels = primary as List<*>?
                val group = secondary as EntryGroup?
                val query = tertiary as String?
                val onItemSelected = quaternary as Function1<*, *>?
                val scope = quinary as CoroutineScope?
                val validationState = senary as DrawerState?
                val onClick = septenary as Function1<*, *>?
                val list = receiver as LazyListScope
                // The emptyItem call does not end the branch, so the row call and the "last" call
                // below still run.
                if (channels == null || channels.isEmpty()) {
                    j0.j.p(list, null, ListSingletons.emptyItem, 3)
                }
                // A null channel list counts as zero rows.
                val n = channels?.size ?: 0
                // Every other slot is handed unchanged to ListRowContent.
                val lambda = ListRowContent(channels, group, query, onItemSelected, scope, validationState, onClick)
                val content = N0.t_2(lambda, true, 1785802204)
                j0.j.q(list, n, null, content, 6)
                j0.j.p(list, "last", ListSingletons.lastItem, 2)
                return Unit
            }
            2 -> {
                val firstText = primary as String?
                val secondText = secondary as String?
                val thirdText = tertiary as String?
                val fourthText = quaternary as String?
                val fifthText = quinary as String?
                val sixthText = senary as String?
                val longValue = septenary as Long?
                val statement = receiver as SqlPreparedStatement
                // Slots map to parameters in order: primary to index 0 through senary to index 5
                // as strings, then septenary to index 6 as a long. Nullable values are passed
                // straight through.
                statement.bindString(0, firstText)
                statement.bindString(1, secondText)
                statement.bindString(2, thirdText)
                statement.bindString(3, fourthText)
                statement.bindString(4, fifthText)
                statement.bindString(5, sixthText)
                statement.bindLong(6, longValue)
                return Unit
            }
            3 -> {
                val zIndexMap = primary as MutableObjectFloatMap<Any?>
                val navigatorState = tertiary as NavigatorState
                val enterTransitionFor = quaternary as Function1<Any?, Any?>
                val exitTransitionFor = quinary as Function1<Any?, Any?>
                val sizeTransformFor = senary as Function1<Any?, Any?>
                val animatedKeys = septenary as State<*>
                val isPopping = secondary as MutableState<*>
                val scope = receiver as AnimatedContentTransitionScope<Any?>
                val transform: ContentTransform
                // A transition animates only when the starting destination is in animatedKeys;
                // otherwise it is an immediate swap with no transition.
                if ((animatedKeys.value as List<*>).contains(scope.initialState)) {
                    val initialKey = (scope.initialState as Destination).key
                    // A key seen for the first time is recorded at z-index 0.
                    val index = zIndexMap.findKeyIndex(initialKey)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndexMap.values[index]
                    } else {
                        zIndexMap.set(initialKey, 0.0f)
                        zIndex = 0.0f
                    }
                    // Forward navigation stacks the new content above the old one, going back below it
                    if ((scope.targetState as Destination).key != (scope.initialState as Destination).key) {
                        // Either popping flag, the navigator's or the local one, counts as going
                        // back. Example: initial z-index 2 gives the target 3 going forward and 1
                        // going back; the same key keeps 2.
                        if (!(navigatorState.isPopping.value as Boolean) && !(isPopping.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Storing the value under the target key lets the next transition that starts
                    // from this destination read it as its base.
                    zIndexMap.set((scope.targetState as Destination).key, zIndex)
                    val start = enterTransitionFor.invoke(scope) as EnterTransition
                    val end = exitTransitionFor.invoke(scope) as ExitTransition
                    val spec = sizeTransformFor.invoke(scope) as SizeTransform
                    // Each of the three callbacks receives the same transition scope.
                    transform = ContentTransform(start, end, zIndex, spec)
                } else {
                    // This path writes nothing to zIndexMap.
                    transform = EnterTransition.None togetherWith ExitTransition.None
                }
                return transform
            }
            4 -> {
                val groups = primary as Map<Any?, Any?>?
                val tabs = secondary as List<*>
                val selectedTab = tertiary as MutableIntState
                val scope = quinary as CoroutineScope?
                val context = quaternary as Context?
                val handler = senary as SnapshotStateList<Any?>?
                val listCallbacks = septenary as ListCallbacks?
                val lazyScope = receiver as LazyListScope
                // The "tabs" and "info" calls run before the entries are built, and the "bottom"
                // call runs last.
                val tabsContent = N0.t_2(TabsContent(tabs, selectedTab, groups, 1), true, 1424575290)
                j0.j.r(lazyScope, "tabs", tabsContent)
                val infoContent = N0.t_2(InfoContent(tabs, selectedTab, scope, context, handler, 7), true, 1983396806)
                j0.j.p(lazyScope, "info", infoContent, 2)
                // selectedTab.intValue must be a valid index into tabs. A null map or a missing group
                // yields no entries.
                val entries = groups?.get(tabs[selectedTab.intValue]) as List<*>? ?: emptyList<Any?>()
                // Example: with tabs [a, b] and selectedTab 1, the entries are groups[b]; if
                // groups has no entry for b, size is 0.
                val size = entries.size
                val keySelector = ItemKeySelector.instance
                // The shared ItemKeySelector instance and the entries are passed to
                // ItemTypeFunction together.
                val itemTypeFunction = ItemTypeFunction(entries, 1, keySelector)
                val itemContent = N0.t_2(ItemContent(1, entries, listCallbacks), true, -632812321)
                lazyScope.c.d(size, j0.g_2(null, itemTypeFunction, itemContent))
                j0.j.p(lazyScope, "bottom", ProfileSingletons.bottomItem, 2)
                return Unit
            }
            else -> {
                val member = primary as Member?
                val user = quinary as User
                val profileState = secondary as MutableState<*>
                val overviewState = tertiary as MutableState<*>?
                val overviewExtraState = quaternary as MutableState<*>?
                val callbacks = senary as ProfileCallbacks?
                val onAction = septenary as Function1<*, *>?
                val scope = receiver as LazyListScope
                // The overview call runs for every user. The roles call needs both a non-null
                // member and non-null roles.
                val section = OverviewContent(13, user, profileState, overviewState, overviewExtraState)
                m0.d_2.o(scope, "overview", N0.t_2(section, true, 924243569), 2)
                if (member != null) {
                    val roles = member.roles
                    if (roles != null) {
                        m0.d_2.o(scope, "roles", N0.t_2(ProfileItemContent(18, roles, callbacks), true, 292220906), 6)
                    }
                }
                val createdAt = user.createdAt
                // Both dates are rendered relative to the current time with a one-minute
                // resolution. createdAt goes through DateParser, while joinedAt must be ISO-8601,
                // because Instant.parse throws DateTimeParseException otherwise.
                val s: String? = if (createdAt != null) DateUtils.getRelativeTimeSpanString(DateParser.parseMillis(createdAt), System.currentTimeMillis(), 60000L).toString() else null
                val joinedAt = member?.joinedAt
                val s1: String? = if (joinedAt != null) DateUtils.getRelativeTimeSpanString(Instant.parse(joinedAt).toEpochMilli(), System.currentTimeMillis(), 60000L).toString() else null
                // The "joined" call runs even when both strings are null, for example for a null
                // member and a missing createdAt.
                m0.d_2.o(scope, "joined", N0.t_2(DateRowContent(s1, callbacks, s, 12), true, 54241370), 6)
                val flags = user.flags
                // Null flags count as 0, so only a positive value adds the "info" row.
                if ((flags ?: 0L) > 0L) {
                    m0.d_2.o(scope, "info", N0.t_2(ProfileRowContent(user, 2), true, 1751945142), 6)
                }
                // Any non-null status text passes this check, including an empty one.
                if (user.status?.text != null) {
                    m0.d_2.o(scope, "status", N0.t_2(ProfileRowContent(user, 3), true, 906503263), 6)
                }
                val bot = user.bot
                if (bot != null) {
                    val ownerId = bot.ownerId
                    // An owner id missing from UserCache gives null. The "bot-owner" call still
                    // runs whenever bot is non-null.
                    val owner = if (ownerId != null) UserCache.users[ownerId] as User? else null
                    m0.d_2.o(scope, "bot-owner", N0.t_2(ProfileRowContent(owner, 4), true, 232436478), 6)
                }
                val profile = profileState.value as Profile?
                val bio = if (profile != null) profile.text else null
                // Whitespace-only text such as "  " is treated as no bio.
                if (bio != null && !bio.isBlank()) {
                    m0.d_2.o(scope, "bio", N0.t_2(BioContent(profileState, 10), true, -441630307), 2)
                }
                // The "actions" call comes last and runs for every user.
                m0.d_2.o(scope, "actions", N0.t_2(ProfileItemContent(user, onAction), true, -619825415), 2)
                return Unit
            }
        }
    }
}
