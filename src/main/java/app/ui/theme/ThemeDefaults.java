/*
 * Builds, once when the class initializes, the font sets and the two fifteen-style type scales the
 * theme draws on. FontFactory entries are assembled into static header fonts, static display
 * fonts, variable body fonts with weight and slant axes, and a two-entry footer set. Each
 * LaunchedGroup style then pairs a TextUnits.sp size and a TextDefaults weight with one of those
 * sets, and fifteen such styles fill each TypeScale. headlineStyles mixes the display and header
 * sets, while labelStyles puts every style on the variable set, with the same sizes and weights in
 * both scales.
 */
package app.ui.theme;

import app.lambda.TypeScale;

import styles.LaunchedGroup;

import text.FontEntry;
import text.TextDefaults;
import text.FontSet;
import text.VariationSetting;
import text.VariationSettings;

import kotlin.collections.ArraysKt;

import app.ui.chat.TextUnits;
import app.ui.chat.FontFactory;
import app.ui.chat.Variations;

public abstract class ThemeDefaults {
    /**
     * The same object as the local bodySet: eighteen variable-font entries built from one resource
     * and varied only by weight and slant settings.
     */
    public static final FontSet bodyItems;
    /**
     * Two entries, both W400, differing only in resource and in the final FontFactory argument, 12
     * then 8. Neither type scale below uses it.
     */
    public static final FontSet footerItems;
    /**
     * Eighteen static entries that back the label and body styles of headlineStyles.
     */
    public static final FontSet headerItems;
    /**
     * Display, headline and title styles draw on displayItems, while labels and bodies draw on
     * headerItems.
     */
    public static final TypeScale headlineStyles;
    /**
     * All fifteen styles name bodySet or bodyItems, which are one object, so the whole scale
     * shares the variable font set.
     */
    public static final TypeScale labelStyles;

    static {
        // Each array holds eighteen entries in two runs of the nine weights W100 to W900. Header
        // and display runs differ in the final FontFactory argument (12, then 8), and body runs
        // differ in slant.
        FontEntry[] bodyFonts = new FontEntry[18];
        FontEntry[] displayFonts = new FontEntry[18];
        FontEntry[] headerFonts = new FontEntry[18];
        // Each weight constant is read once and reused for every font set and for the style
        // weights further down.
        TextDefaults weight100 = TextDefaults.W100;
        // Header entries 0 to 8 pair a separate resource with each weight and final argument 12.
        // Entries 9 to 17 repeat the weights with 8.
        FontEntry headerFont1 = FontFactory.font(2131296296, weight100, 12);
        TextDefaults weight200 = TextDefaults.W200;
        FontEntry headerFont2 = FontFactory.font(2131296286, weight200, 12);
        TextDefaults weight300 = TextDefaults.W300;
        FontEntry headerFont3 = FontFactory.font(2131296289, weight300, 12);
        TextDefaults weight400 = TextDefaults.W400;
        FontEntry headerFont4 = FontFactory.font(2131296293, weight400, 12);
        TextDefaults weight500 = TextDefaults.W500;
        FontEntry headerFont5 = FontFactory.font(2131296291, weight500, 12);
        TextDefaults weight600 = TextDefaults.W600;
        FontEntry headerFont6 = FontFactory.font(2131296294, weight600, 12);
        TextDefaults weight700 = TextDefaults.W700;
        FontEntry headerFont7 = FontFactory.font(2131296263, weight700, 12);
        TextDefaults weight800 = TextDefaults.W800;
        FontEntry headerFont8 = FontFactory.font(2131296284, weight800, 12);
        TextDefaults weight900 = TextDefaults.W900;
        FontEntry headerFont9 = FontFactory.font(2131296261, weight900, 12);
        FontEntry headerFont10 = FontFactory.font(2131296297, weight100, 8);
        FontEntry headerFont11 = FontFactory.font(2131296287, weight200, 8);
        FontEntry headerFont12 = FontFactory.font(2131296290, weight300, 8);
        FontEntry headerFont13 = FontFactory.font(2131296288, weight400, 8);
        FontEntry headerFont14 = FontFactory.font(2131296292, weight500, 8);
        FontEntry headerFont15 = FontFactory.font(2131296295, weight600, 8);
        FontEntry headerFont16 = FontFactory.font(2131296264, weight700, 8);
        FontEntry headerFont17 = FontFactory.font(2131296285, weight800, 8);
        // Index tracks weight within each run: headerFonts[4] is W500 with 12 and headerFonts[13]
        // is W500 with 8. FontSet receives this order unchanged.
        headerFonts[0] = headerFont1;
        headerFonts[1] = headerFont2;
        headerFonts[2] = headerFont3;
        headerFonts[3] = headerFont4;
        headerFonts[4] = headerFont5;
        headerFonts[5] = headerFont6;
        headerFonts[6] = headerFont7;
        headerFonts[7] = headerFont8;
        headerFonts[8] = headerFont9;
        headerFonts[9] = headerFont10;
        headerFonts[10] = headerFont11;
        headerFonts[11] = headerFont12;
        headerFonts[12] = headerFont13;
        headerFonts[13] = headerFont14;
        headerFonts[14] = headerFont15;
        headerFonts[15] = headerFont16;
        headerFonts[16] = headerFont17;
        // The last header entry, W900 with 8, is built after the first seventeen are stored and
        // fills index 17, so the array has no null slot when wrapped.
        FontEntry headerFont18 = FontFactory.font(2131296262, weight900, 8);
        headerFonts[17] = headerFont18;
        headerItems = new FontSet(ArraysKt.asList(headerFonts));
        // Display entries follow the header layout with their own resources: W100 to W900 with 12,
        // then the same weights with 8.
        FontEntry displayFont1 = FontFactory.font(2131296282, weight100, 12);
        FontEntry displayFont2 = FontFactory.font(2131296272, weight200, 12);
        FontEntry displayFont3 = FontFactory.font(2131296275, weight300, 12);
        FontEntry displayFont4 = FontFactory.font(2131296279, weight400, 12);
        FontEntry displayFont5 = FontFactory.font(2131296277, weight500, 12);
        FontEntry displayFont6 = FontFactory.font(2131296280, weight600, 12);
        FontEntry displayFont7 = FontFactory.font(2131296268, weight700, 12);
        FontEntry displayFont8 = FontFactory.font(2131296270, weight800, 12);
        FontEntry displayFont9 = FontFactory.font(2131296266, weight900, 12);
        FontEntry displayFont10 = FontFactory.font(2131296283, weight100, 8);
        FontEntry displayFont11 = FontFactory.font(2131296273, weight200, 8);
        FontEntry displayFont12 = FontFactory.font(2131296276, weight300, 8);
        FontEntry displayFont13 = FontFactory.font(2131296274, weight400, 8);
        FontEntry displayFont14 = FontFactory.font(2131296278, weight500, 8);
        FontEntry displayFont15 = FontFactory.font(2131296281, weight600, 8);
        FontEntry displayFont16 = FontFactory.font(2131296269, weight700, 8);
        FontEntry displayFont17 = FontFactory.font(2131296271, weight800, 8);
        FontEntry displayFont18 = FontFactory.font(2131296267, weight900, 8);
        displayFonts[0] = displayFont1;
        displayFonts[1] = displayFont2;
        displayFonts[2] = displayFont3;
        displayFonts[3] = displayFont4;
        displayFonts[4] = displayFont5;
        displayFonts[5] = displayFont6;
        displayFonts[6] = displayFont7;
        displayFonts[7] = displayFont8;
        displayFonts[8] = displayFont9;
        displayFonts[9] = displayFont10;
        displayFonts[10] = displayFont11;
        displayFonts[11] = displayFont12;
        displayFonts[12] = displayFont13;
        displayFonts[13] = displayFont14;
        displayFonts[14] = displayFont15;
        displayFonts[15] = displayFont16;
        displayFonts[16] = displayFont17;
        displayFonts[17] = displayFont18;
        // displayItems is not kept in a field and reaches callers only through the display,
        // headline and title styles of headlineStyles.
        FontSet displayItems = new FontSet(ArraysKt.asList(displayFonts));
        footerItems = new FontSet(ArraysKt.asList(new FontEntry[]{FontFactory.font(2131296258, weight400, 12), FontFactory.font(2131296257, weight400, 8)}));
        // Each body entry carries three variation settings: a numeric weight matching its
        // TextDefaults weight, a base setting and a slant. For example, index 3 is 400 with W400
        // and slant 0.
        VariationSetting[] settings1 = {Variations.weight(100), Variations.baseSetting(), Variations.slant(0.0f)};
        // Every body entry loads the same resource with final argument 8. The third argument is 0
        // while slant is 0 and 1 while slant is -10, so the two must change together.
        bodyFonts[0] = FontFactory.variableFont(2131296259, weight100, 0, new VariationSettings(settings1), 8);
        VariationSetting[] settings2 = {Variations.weight(200), Variations.baseSetting(), Variations.slant(0.0f)};
        bodyFonts[1] = FontFactory.variableFont(2131296259, weight200, 0, new VariationSettings(settings2), 8);
        VariationSetting[] settings3 = {Variations.weight(300), Variations.baseSetting(), Variations.slant(0.0f)};
        bodyFonts[2] = FontFactory.variableFont(2131296259, weight300, 0, new VariationSettings(settings3), 8);
        VariationSetting[] settings4 = {Variations.weight(400), Variations.baseSetting(), Variations.slant(0.0f)};
        bodyFonts[3] = FontFactory.variableFont(2131296259, weight400, 0, new VariationSettings(settings4), 8);
        VariationSetting[] settings5 = {Variations.weight(500), Variations.baseSetting(), Variations.slant(0.0f)};
        bodyFonts[4] = FontFactory.variableFont(2131296259, weight500, 0, new VariationSettings(settings5), 8);
        VariationSetting[] settings6 = {Variations.weight(600), Variations.baseSetting(), Variations.slant(0.0f)};
        bodyFonts[5] = FontFactory.variableFont(2131296259, weight600, 0, new VariationSettings(settings6), 8);
        VariationSetting[] settings7 = {Variations.weight(700), Variations.baseSetting(), Variations.slant(0.0f)};
        bodyFonts[6] = FontFactory.variableFont(2131296259, weight700, 0, new VariationSettings(settings7), 8);
        VariationSetting[] settings8 = {Variations.weight(800), Variations.baseSetting(), Variations.slant(0.0f)};
        bodyFonts[7] = FontFactory.variableFont(2131296259, weight800, 0, new VariationSettings(settings8), 8);
        VariationSetting[] settings9 = {Variations.weight(900), Variations.baseSetting(), Variations.slant(0.0f)};
        bodyFonts[8] = FontFactory.variableFont(2131296259, weight900, 0, new VariationSettings(settings9), 8);
        // Second run: slant -10 and third argument 1, so bodyFonts[n + 9] is the slanted twin of
        // bodyFonts[n] at the same weight.
        VariationSetting[] settings10 = {Variations.weight(100), Variations.baseSetting(), Variations.slant(-10.0f)};
        bodyFonts[9] = FontFactory.variableFont(2131296259, weight100, 1, new VariationSettings(settings10), 8);
        VariationSetting[] settings11 = {Variations.weight(200), Variations.baseSetting(), Variations.slant(-10.0f)};
        bodyFonts[10] = FontFactory.variableFont(2131296259, weight200, 1, new VariationSettings(settings11), 8);
        VariationSetting[] settings12 = {Variations.weight(300), Variations.baseSetting(), Variations.slant(-10.0f)};
        bodyFonts[11] = FontFactory.variableFont(2131296259, weight300, 1, new VariationSettings(settings12), 8);
        VariationSetting[] settings13 = {Variations.weight(400), Variations.baseSetting(), Variations.slant(-10.0f)};
        bodyFonts[12] = FontFactory.variableFont(2131296259, weight400, 1, new VariationSettings(settings13), 8);
        VariationSetting[] settings14 = {Variations.weight(500), Variations.baseSetting(), Variations.slant(-10.0f)};
        bodyFonts[13] = FontFactory.variableFont(2131296259, weight500, 1, new VariationSettings(settings14), 8);
        VariationSetting[] settings15 = {Variations.weight(600), Variations.baseSetting(), Variations.slant(-10.0f)};
        bodyFonts[14] = FontFactory.variableFont(2131296259, weight600, 1, new VariationSettings(settings15), 8);
        VariationSetting[] settings16 = {Variations.weight(700), Variations.baseSetting(), Variations.slant(-10.0f)};
        bodyFonts[15] = FontFactory.variableFont(2131296259, weight700, 1, new VariationSettings(settings16), 8);
        VariationSetting[] settings17 = {Variations.weight(800), Variations.baseSetting(), Variations.slant(-10.0f)};
        bodyFonts[16] = FontFactory.variableFont(2131296259, weight800, 1, new VariationSettings(settings17), 8);
        VariationSetting[] settings18 = {Variations.weight(900), Variations.baseSetting(), Variations.slant(-10.0f)};
        bodyFonts[17] = FontFactory.variableFont(2131296259, weight900, 1, new VariationSettings(settings18), 8);
        // bodySet and bodyItems name this one instance, and the second scale uses both names for
        // it.
        FontSet bodySet = new FontSet(ArraysKt.asList(bodyFonts));
        bodyItems = bodySet;
        // Every style passes 0 in the other long and int slots and the same final value 16777177,
        // so styles differ only in sp size, weight and font set. For example, displayLarge is 57
        // sp at W900 on displayItems.
        long size1 = TextUnits.sp(57);
        LaunchedGroup displayLarge = new LaunchedGroup(0L, size1, weight900, displayItems, 0L, 0, 0, 0L, 16777177);
        long size2 = TextUnits.sp(45);
        LaunchedGroup displayMedium = new LaunchedGroup(0L, size2, weight800, displayItems, 0L, 0, 0, 0L, 16777177);
        long size3 = TextUnits.sp(36);
        LaunchedGroup displaySmall = new LaunchedGroup(0L, size3, weight700, displayItems, 0L, 0, 0, 0L, 16777177);
        long size4 = TextUnits.sp(32);
        // headlineLarge and headlineMedium share W600, while headlineSmall drops to 24 sp at W700.
        LaunchedGroup headlineLarge = new LaunchedGroup(0L, size4, weight600, displayItems, 0L, 0, 0, 0L, 16777177);
        long size5 = TextUnits.sp(28);
        LaunchedGroup headlineMedium = new LaunchedGroup(0L, size5, weight600, displayItems, 0L, 0, 0, 0L, 16777177);
        long size6 = TextUnits.sp(24);
        LaunchedGroup headlineSmall = new LaunchedGroup(0L, size6, weight700, displayItems, 0L, 0, 0, 0L, 16777177);
        long size7 = TextUnits.sp(22);
        LaunchedGroup titleLarge = new LaunchedGroup(0L, size7, weight600, displayItems, 0L, 0, 0, 0L, 16777177);
        long size8 = TextUnits.sp(16);
        LaunchedGroup titleMedium = new LaunchedGroup(0L, size8, weight600, displayItems, 0L, 0, 0, 0L, 16777177);
        long size9 = TextUnits.sp(14);
        // titleSmall and labelLarge are both 14 sp but differ in weight and font set: W700 on
        // displayItems against W600 on headerItems.
        LaunchedGroup titleSmall = new LaunchedGroup(0L, size9, weight700, displayItems, 0L, 0, 0, 0L, 16777177);
        long size10 = TextUnits.sp(14);
        LaunchedGroup labelLarge = new LaunchedGroup(0L, size10, weight600, headerItems, 0L, 0, 0, 0L, 16777177);
        long size11 = TextUnits.sp(12);
        LaunchedGroup labelMedium = new LaunchedGroup(0L, size11, weight700, headerItems, 0L, 0, 0, 0L, 16777177);
        long size12 = TextUnits.sp(11);
        // labelSmall, at 11 sp, is the smallest style in either scale.
        LaunchedGroup labelSmall = new LaunchedGroup(0L, size12, weight700, headerItems, 0L, 0, 0, 0L, 16777177);
        long size13 = TextUnits.sp(16);
        // Body sizes run 16, 14 and 12 sp. bodyLarge and bodyMedium use W400, and bodySmall uses
        // W700.
        LaunchedGroup bodyLarge = new LaunchedGroup(0L, size13, weight400, headerItems, 0L, 0, 0, 0L, 16777177);
        long size14 = TextUnits.sp(14);
        LaunchedGroup bodyMedium = new LaunchedGroup(0L, size14, weight400, headerItems, 0L, 0, 0, 0L, 16777177);
        long size15 = TextUnits.sp(12);
        LaunchedGroup bodySmall = new LaunchedGroup(0L, size15, weight700, headerItems, 0L, 0, 0, 0L, 16777177);
        // Argument order differs from construction order. Positions ten to twelve are bodyLarge,
        // bodyMedium and bodySmall, and thirteen to fifteen are labelLarge,
        // labelMedium and labelSmall. Keep this order when editing.
        headlineStyles = new TypeScale(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
        // The second scale repeats the first one's sizes and weights style for style, and only the
        // font set differs, with every style on the variable body fonts.
        long size16 = TextUnits.sp(57);
        // Example: variableDisplayLarge, like displayLarge, is 57 sp at W900, but it uses bodySet
        // instead of displayItems.
        LaunchedGroup variableDisplayLarge = new LaunchedGroup(0L, size16, weight900, bodySet, 0L, 0, 0, 0L, 16777177);
        long size17 = TextUnits.sp(45);
        LaunchedGroup variableDisplayMedium = new LaunchedGroup(0L, size17, weight800, bodySet, 0L, 0, 0, 0L, 16777177);
        long size18 = TextUnits.sp(36);
        LaunchedGroup variableDisplaySmall = new LaunchedGroup(0L, size18, weight700, bodySet, 0L, 0, 0, 0L, 16777177);
        long size19 = TextUnits.sp(32);
        LaunchedGroup variableHeadlineLarge = new LaunchedGroup(0L, size19, weight600, bodySet, 0L, 0, 0, 0L, 16777177);
        long size20 = TextUnits.sp(28);
        LaunchedGroup variableHeadlineMedium = new LaunchedGroup(0L, size20, weight600, bodySet, 0L, 0, 0, 0L, 16777177);
        long size21 = TextUnits.sp(24);
        LaunchedGroup variableHeadlineSmall = new LaunchedGroup(0L, size21, weight700, bodySet, 0L, 0, 0, 0L, 16777177);
        long size22 = TextUnits.sp(22);
        LaunchedGroup variableTitleLarge = new LaunchedGroup(0L, size22, weight600, bodySet, 0L, 0, 0, 0L, 16777177);
        long size23 = TextUnits.sp(16);
        LaunchedGroup variableTitleMedium = new LaunchedGroup(0L, size23, weight600, bodySet, 0L, 0, 0, 0L, 16777177);
        long size24 = TextUnits.sp(14);
        LaunchedGroup variableTitleSmall = new LaunchedGroup(0L, size24, weight700, bodySet, 0L, 0, 0, 0L, 16777177);
        long size25 = TextUnits.sp(14);
        // Labels and bodies name bodyItems rather than bodySet, but both fields hold the same
        // FontSet, so no font changes at this point.
        LaunchedGroup variableLabelLarge = new LaunchedGroup(0L, size25, weight600, bodyItems, 0L, 0, 0, 0L, 16777177);
        long size26 = TextUnits.sp(12);
        LaunchedGroup variableLabelMedium = new LaunchedGroup(0L, size26, weight700, bodyItems, 0L, 0, 0, 0L, 16777177);
        long size27 = TextUnits.sp(11);
        LaunchedGroup variableLabelSmall = new LaunchedGroup(0L, size27, weight700, bodyItems, 0L, 0, 0, 0L, 16777177);
        long size28 = TextUnits.sp(16);
        LaunchedGroup variableBodyLarge = new LaunchedGroup(0L, size28, weight400, bodyItems, 0L, 0, 0, 0L, 16777177);
        long size29 = TextUnits.sp(14);
        LaunchedGroup variableBodyMedium = new LaunchedGroup(0L, size29, weight400, bodyItems, 0L, 0, 0, 0L, 16777177);
        long size30 = TextUnits.sp(12);
        // The twelfth argument is built inline at 12 sp and W700, matching bodySmall in the first
        // scale. The argument order is the same as for headlineStyles.
        labelStyles = new TypeScale(variableDisplayLarge, variableDisplayMedium, variableDisplaySmall, variableHeadlineLarge, variableHeadlineMedium, variableHeadlineSmall, variableTitleLarge, variableTitleMedium, variableTitleSmall, variableBodyLarge, variableBodyMedium, new LaunchedGroup(0L, size30, weight700, bodyItems, 0L, 0, 0, 0L, 16777177), variableLabelLarge, variableLabelMedium, variableLabelSmall);
    }
}
