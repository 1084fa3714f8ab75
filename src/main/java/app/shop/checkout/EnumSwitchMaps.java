/*
 * Builds int tables once, when the class is initialized, that turn an enum constant into a small
 * case number, so callers can branch on table[constant.ordinal()]. Four tables are published as
 * static fields. Each is sized by its enum's values(), so every ordinal is a valid index, and any
 * slot not assigned below stays 0.
 */
package app.shop.checkout;

import app.checkout.state.CheckoutState;
import app.format.NameOrder;
import co.valmetro.weply.entity.OrderItem;
import co.valmetro.weply.entity.PayPalOneClickStatus;
import co.valmetro.weply.entity.PaymentMethod;

// Ordinal lookup tables for switches over enums used at checkout
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$co$benx$weply$entity$OrderItem$SectionType;
    public static final int[] $SwitchMap$app$checkout$state$CheckoutState;
    public static final int[] $SwitchMap$app$format$NameOrder;
    public static final int[] $SwitchMap$co$benx$weply$entity$PaymentMethod;

    static {
        int[] sectionTypes = new int[OrderItem.SectionType.values().length];
        try {
            // MEMBERSHIP is the only SectionType given a case, 1; every other section type reads
            // 0.
            sectionTypes[OrderItem.SectionType.MEMBERSHIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$benx$weply$entity$OrderItem$SectionType = sectionTypes;
        // CheckoutState cases are written to fixed positions instead of through ordinal(), so they
        // match constants only while the enum keeps its declaration order.
        int[] states = new int[CheckoutState.values().length];
        try {
            states[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutState state = CheckoutState.NONE;
            // Position 3 gets case 2 and position 2 gets case 3, so case numbers do not follow
            // position; position 0 stays 0.
            states[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CheckoutState state = CheckoutState.NONE;
            states[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$checkout$state$CheckoutState = states;
        // NameOrder also uses fixed positions: position 0 maps to case 1 and position 1 to case 2.
        int[] nameOrders = new int[NameOrder.values().length];
        try {
            nameOrders[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NameOrder order = NameOrder.FIRST_LAST;
            nameOrders[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] oneClickStatuses = new int[PayPalOneClickStatus.values().length];
        try {
            oneClickStatuses[PayPalOneClickStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            oneClickStatuses[PayPalOneClickStatus.REGISTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            oneClickStatuses[PayPalOneClickStatus.USED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$format$NameOrder = nameOrders;
        // PaymentMethod receives cases 1 to 19 in the order the assignments are written, for
        // example CREDIT_CARD 1, PAYPAL 12, NONE 17 and QR 19.
        int[] paymentMethods = new int[PaymentMethod.values().length];
        // Each entry has its own guard, so a constant absent from PaymentMethod at run time leaves
        // only its own slot at 0 while the others are still filled.
        try {
            paymentMethods[PaymentMethod.CREDIT_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.PAYPAL_CREDIT_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.PAYCO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.NAVER_PAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.GRAB_PAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.MERCADO_PAGO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.MOMO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.SHOPEE_PAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.EVLERA_CARD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.KONBINI.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.MOBILE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.PAYPAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.EXIMBAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.TOSS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.KAKAOPAY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.CASH.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.NONE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.WECHAT.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.QR.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // The field is set only after all nineteen entries are written.
        $SwitchMap$co$benx$weply$entity$PaymentMethod = paymentMethods;
    }
}
