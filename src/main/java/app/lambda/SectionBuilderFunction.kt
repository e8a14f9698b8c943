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
import F0.h
import L4.i
import L4.k
import V.a
import V.c
import V.e
import X.a
import X.b
import X.c
import Y.d
import Y.e
import j0.c
import mb.b
import o1.b

/**
 * kind picks the branch invoke runs: 0 placement, 1 list rows, 2 statement binding, 3 transition,
 * 4 tabs, anything else profile. The seven slots hold whatever each constructor puts there.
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
     * Kind 5 stores user in quinary and profileState in secondary, which is where invoke reads
     * them.
     */
    constructor(member: Member?, user: User, profileState: MutableState<*>, overviewState: MutableState<*>, overviewExtraState: MutableState<*>, callbacks: ProfileCallbacks, onAction: Function1<*, *>) : this(5, member, profileState, overviewState, overviewExtraState, user, callbacks, onAction)

    /**
     * isPopping goes into secondary, ahead of navigatorState.
     */
    constructor(zIndexMap: V.O_2, navigatorState: NavigatorState, enterTransitionFor: Function1<*, *>, exitTransitionFor: Function1<*, *>, sizeTransformFor: Function1<*, *>, animatedKeys: State<*>, isPopping: MutableState<*>) : this(3, zIndexMap, isPopping, navigatorState, enterTransitionFor, exitTransitionFor, sizeTransformFor, animatedKeys)

    /**
     * The caller chooses kind, used for kinds 1 and 2. tertiary is the query or the third text.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: String?, quaternary: Any?, quinary: Any?, senary: Any?, septenary: Any?, kind: Int) : this(kind, primary, secondary, tertiary, quaternary, quinary, senary, septenary)

    /**
     * context lands in quaternary and scope in quinary, the reverse of parameter order.
     */
    constructor(groups: Map<*, *>?, tabs: List<*>, selectedTab: F0.o0_2, scope: cb.E_2, context: Context, handler: P0.t_2, listCallbacks: ListCallbacks) : this(4, groups, tabs, selectedTab, context, scope, handler, listCallbacks)

    /**
     * layerState goes to tertiary and visibleState to quaternary.
     */
    constructor(placeable: o1.e0_2, opacityState: MutableState<*>, scope: cb.E_2, opacitySpec: Y.E_2, layerState: MutableState<*>, layerSpec: Y.E_2, visibleState: MutableState<*>) : this(0, placeable, opacityState, layerState, visibleState, scope, opacitySpec, layerSpec)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val placeable = primary as o1.e0_2
                val opacityState = secondary as MutableState<Any?>
                val scope = quinary as cb.E_2
                val opacitySpec = senary as Y.E_2
                val layerState = tertiary as MutableState<Any?>
                val layerSpec = septenary as Y.E_2
                val visibleState = quaternary as MutableState<Any?>
                val placementScope = receiver as Placeable.PlacementScope
                // Both animatables head to 1 when b() is at most 0, otherwise to 0.
                val target = if (placementScope.b() <= 0.0f) 1.0f else 0.0f
                var opacityAnimatable = opacityState.value as Y.e_2?
                if (opacityAnimatable != null) {
                    // Starts an animation only when the current value differs from target, so
                    // repeated passes with the same target start nothing.
                    if ((opacityAnimatable.e.value as Number).toFloat() != target) {
                        cb.J_2.o(scope, null, null, OpacityAnimationLambda(opacityAnimatable, target, opacitySpec, null), 3)
                    }
                } else {
                    // On the first pass the animatable starts at target, so nothing animates.
                    opacityAnimatable = Y.e_2(target, Y.M0_2.a, null, 12)
                }
                opacityState.value = opacityAnimatable
                var layerAnimatable = layerState.value as Y.e_2?
                if (layerAnimatable != null) {
                    if ((layerAnimatable.e.value as Number).toFloat() != target) {
                        cb.J_2.o(scope, null, null, LayerAnimationLambda(layerAnimatable, target, layerSpec, null), 3)
                    }
                } else {
                    layerAnimatable = Y.e_2(target, Y.M0_2.a, null, 12)
                }
                layerState.value = layerAnimatable
                // Visibility follows the layer's current value, not target. Placement is skipped
                // only when that value is exactly 0.
                visibleState.value = (layerAnimatable.d() as Number).toFloat() != 0.0f
                if (visibleState.value as Boolean) {
                    o1.d0_2.m(placementScope, placeable, 0, 0, AnimatedLayerBlock(layerAnimatable, 0), 4)
                }
                return Unit
            }
            1 -> {
                val channels = primary as List<*>?
                val group = secondary as EntryGroup?
                val query = tertiary as String?
                val onItemSelected = quaternary as Function1<*, *>?
                val scope = quinary as cb.E_2?
                val validationState = senary as ValidationState?
                val onClick = septenary as Function1<*, *>?
                val list = receiver as LazyListScope
                // A null or empty list adds a leading empty item. The row block still runs, with
                // count 0.
                if (channels == null || channels.isEmpty()) {
                    j0.j.p(list, null, ListSingletons.emptyItem, 3)
                }
                val n = channels?.size ?: 0
                val lambda = ListRowContent(channels, group, query, onItemSelected, scope, validationState, onClick)
                val content = N0.t_2(lambda, true, 1785802204)
                j0.j.q(list, n, null, content, 6)
                // The "last" item is always appended.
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
                val statement = receiver as L4.k
                // Indices are zero-based: 0 to 5 take the texts and 6 takes the long. The order
                // must match the statement's parameter positions.
                statement.i(0, firstText)
                statement.i(1, secondText)
                statement.i(2, thirdText)
                statement.i(3, fourthText)
                statement.i(4, fifthText)
                statement.i(5, sixthText)
                statement.k(6, longValue)
                return Unit
            }
            3 -> {
                val zIndexMap = primary as V.O_2
                val navigatorState = tertiary as NavigatorState
                val enterTransitionFor = quaternary as Function1<Any?, Any?>
                val exitTransitionFor = quinary as Function1<Any?, Any?>
                val sizeTransformFor = senary as Function1<Any?, Any?>
                val animatedKeys = septenary as State<*>
                val isPopping = secondary as MutableState<*>
                val scope = receiver as X.q_2
                val transform: X.A_2
                // Only keys in animatedKeys get a custom transform. Others fall back to the
                // default pair.
                if ((animatedKeys.value as List<*>).contains(scope.a())) {
                    val initialKey = (scope.a() as Destination).key
                    val index = zIndexMap.a(initialKey)
                    var zIndex: Float
                    // A negative index means the initial key has no z-index yet, so 0 is recorded.
                    if (index >= 0) {
                        zIndex = zIndexMap.c[index]
                    } else {
                        zIndexMap.e(initialKey, 0.0f)
                        zIndex = 0.0f
                    }
                    // Forward navigation stacks the new content above the old one, going back below it
                    if ((scope.c() as Destination).key != (scope.a() as Destination).key) {
                        if (!(navigatorState.isPopping.value as Boolean) && !(isPopping.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Stored under the target key, so the next transition from it starts there.
                    zIndexMap.e((scope.c() as Destination).key, zIndex)
                    val start = enterTransitionFor.invoke(scope) as X.T_2
                    val end = exitTransitionFor.invoke(scope) as X.U_2
                    val spec = sizeTransformFor.invoke(scope) as X.f0_2
                    transform = X.A_2(start, end, zIndex, spec)
                } else {
                    transform = androidx.compose.animation.a_2.c(X.T_2.b, X.U_2.b)
                }
                return transform
            }
            4 -> {
                val groups = primary as Map<Any?, Any?>?
                val tabs = secondary as List<*>
                val selectedTab = tertiary as F0.o0_2
                val scope = quinary as cb.E_2?
                val context = quaternary as Context?
                val handler = senary as P0.t_2?
                val listCallbacks = septenary as ListCallbacks?
                val lazyScope = receiver as LazyListScope
                val tabsContent = N0.t_2(TabsContent(tabs, selectedTab, groups, 1), true, 1424575290)
                j0.j.r(lazyScope, "tabs", tabsContent)
                val infoContent = N0.t_2(InfoContent(tabs, selectedTab, scope, context, handler, 7), true, 1983396806)
                j0.j.p(lazyScope, "info", infoContent, 2)
                // selectedTab.h() must be a valid index into tabs. A null map or a missing group
                // yields no entries.
                val entries = groups?.get(tabs[selectedTab.h()]) as List<*>? ?: emptyList<Any?>()
                val size = entries.size
                val keySelector = ItemKeySelector.instance
                val itemTypeFunction = ItemTypeFunction(entries, 1, keySelector)
                val itemContent = N0.t_2(ItemContent(1, entries, listCallbacks), true, -632812321)
                // The item count always equals the entry count.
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
                // Sections are added in this order: overview, roles, joined, info, status,
                // bot-owner, bio, actions.
                val section = OverviewContent(13, user, profileState, overviewState, overviewExtraState)
                m0.d_2.o(scope, "overview", N0.t_2(section, true, 924243569), 2)
                if (member != null) {
                    val roles = member.roles
                    if (roles != null) {
                        // Roles appear only with a member and non-null roles.
                        m0.d_2.o(scope, "roles", N0.t_2(ProfileItemContent(18, roles, callbacks), true, 292220906), 6)
                    }
                }
                val createdAt = user.createdAt
                // Uses minute resolution, so an age under a minute is shown in minutes, not
                // seconds.
                val s: String? = if (createdAt != null) DateUtils.getRelativeTimeSpanString(DateParser.parseMillis(createdAt), System.currentTimeMillis(), 60000L).toString() else null
                val joinedAt = member?.joinedAt
                val s1: String? = if (joinedAt != null) DateUtils.getRelativeTimeSpanString(mb.c_2.a(joinedAt).b(), System.currentTimeMillis(), 60000L).toString() else null
                // The joined row is added even when both strings are null.
                m0.d_2.o(scope, "joined", N0.t_2(DateRowContent(s1, callbacks, s, 12), true, 54241370), 6)
                val flags = user.flags
                // Null flags count as 0. Only a positive value adds the info row.
                if ((flags ?: 0L) > 0L) {
                    m0.d_2.o(scope, "info", N0.t_2(ProfileRowContent(user, 2), true, 1751945142), 6)
                }
                if (user.status?.text != null) {
                    m0.d_2.o(scope, "status", N0.t_2(ProfileRowContent(user, 3), true, 906503263), 6)
                }
                val bot = user.bot
                if (bot != null) {
                    val ownerId = bot.ownerId
                    // A missing ownerId or a cache miss gives a null owner, and the row is still
                    // added.
                    val owner = if (ownerId != null) UserCache.users[ownerId] as User? else null
                    m0.d_2.o(scope, "bot-owner", N0.t_2(ProfileRowContent(owner, 4), true, 232436478), 6)
                }
                val profile = profileState.value as Profile?
                val bio = if (profile != null) profile.text else null
                // A bio of only whitespace is skipped.
                if (bio != null && !bio.isBlank()) {
                    m0.d_2.o(scope, "bio", N0.t_2(BioContent(profileState, 10), true, -441630307), 2)
                }
                m0.d_2.o(scope, "actions", N0.t_2(ProfileItemContent(user, onAction), true, -619825415), 2)
                return Unit
            }
        }
    }
}
