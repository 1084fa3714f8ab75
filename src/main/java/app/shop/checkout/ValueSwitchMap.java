/*
 * The static initializer builds three int tables indexed by ordinal and holding case numbers: one
 * for CheckoutSection, one for AppLanguage and one for ScreenState. Slots that are not assigned
 * stay 0.
 */
package app.shop.checkout;

import language.AppLanguage;
import state.ScreenState;

public abstract class ValueSwitchMap {
    public static final int[] $SwitchMap$app$shop$checkout$CheckoutSection;

    static {
        // The table is sized by CheckoutSection.values(), but entries are stored at fixed indices
        // up to 16. The enum therefore needs at least 17 constants, or class initialization fails
        // with ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not handle.
        int[] iArr = new int[CheckoutSection.values().length];
        try {
            // Ordinal 6 gets case 1. The rest are not in ordinal order: for example, ordinal 0
            // gets 2, ordinal 11 gets 8 and ordinal 14 gets 17.
            iArr[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            // Ordinals 11, 9, 10 and 8 receive cases 8 to 11 in that order.
            iArr[11] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[8] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            // Ordinals 12, 13, 15 and 16 take cases 12 to 15.
            iArr[12] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[13] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[15] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[16] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            // Ordinal 7 is assigned late and receives case 16.
            iArr[7] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutSection section = CheckoutSection.MEMBERSHIP_COUNTRY;
            iArr[14] = 17;
        } catch (NoSuchFieldError e) {}
        // Language table: KOREAN 1, SIMPLIFIED_CHINESE 2, JAPANESE 3, and every other language 0.
        int[] languageMap = new int[AppLanguage.values().length];
        try {
            languageMap[AppLanguage.KOREAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            languageMap[AppLanguage.SIMPLIFIED_CHINESE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            languageMap[AppLanguage.JAPANESE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The state table marks only ordinal 2, with case 1; ScreenState needs at least three
        // constants for this store to succeed.
        int[] stateMap = new int[ScreenState.values().length];
        try {
            stateMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        // The published field is the CheckoutSection table built first.
        $SwitchMap$app$shop$checkout$CheckoutSection = iArr;
    }
}
