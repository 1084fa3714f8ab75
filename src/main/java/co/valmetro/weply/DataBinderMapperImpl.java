/*
 * Turns the root view of an inflated layout into its generated ViewDataBinding, using a two-step
 * lookup. The static layoutIdLookup table maps each R.layout id to a dense index from 1 to 176. b
 * then routes that index by (index - 1) / 50 to bindFirstLayoutGroup, to bindSecondLayoutGroup, or
 * to one of two inline switches. Each branch compares the root's tag with "layout/<name>_0" and
 * throws IllegalArgumentException when they differ. A few branches collect child views with
 * ViewDataBinding.mapBindings and register the binding on the view themselves. c applies the same
 * table and null-tag check to an array of views, and collectDependencies supplies two more
 * mappers.
 */
package co.valmetro.weply;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXCheckBoxView;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXRadioButton;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.StickyHeaderRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SelectOptionBinding;
import app.databinding.RecyclerToolbarBinding;
import app.databinding.StickyRecyclerBinding;
import app.databinding.RefundSummaryBinding;
import app.databinding.JoinCancelBinding;
import app.databinding.CartItemBinding;
import app.databinding.DescriptionsBinding;
import app.databinding.ThankYouBinding;
import app.databinding.WebViewBinding;
import app.databinding.PodDescriptionBinding;
import app.databinding.AddressSearchBinding;
import app.databinding.InputBinding;
import app.databinding.CashDescriptionBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.PreOrderBinding;
import app.databinding.ArrowImageBinding;
import app.databinding.SurveyBinding;
import app.databinding.StateListBinding;
import app.databinding.VoucherBinding;
import app.databinding.BirthdayBinding;
import app.databinding.ProfileInfoBinding;
import app.databinding.SubjectContentsBinding;
import app.databinding.MainBinding;
import app.databinding.SurveyLanguageBinding;
import app.databinding.CountrySearchBinding;
import app.databinding.DeliveryStatusBinding;
import app.databinding.AddressListBinding;
import app.databinding.PriceSummaryBinding;
import app.databinding.FrameTextBinding;
import app.databinding.SurveyBinding2;
import app.databinding.ReturnOrderReasonBinding;
import app.databinding.EmblemVideoBinding;
import app.databinding.OrderProductsBinding;
import app.databinding.CheckCautionBinding;
import app.databinding.OrderPriceBinding;
import app.databinding.PickupStatusBinding;
import app.databinding.MenuItemBinding;
import app.databinding.WebMessageBinding;
import app.databinding.SurveyBinding3;
import app.databinding.CountrySearchBinding2;
import app.databinding.GuideTitleDescriptionBinding;
import app.databinding.NoticeDetailBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.InformationBinding;
import app.databinding.ReturnOrderBinding;
import app.databinding.EmblemBinding;
import app.databinding.OrderItemBinding;
import app.databinding.GuideNameInputBinding;
import app.databinding.ReviewPhotosBinding;
import app.databinding.CautionDescriptionBinding;
import app.databinding.DescriptionListBinding;
import app.databinding.TabPagerBinding2;
import app.databinding.RegisterAddressBinding2;
import app.databinding.ViewPagerProgressBinding;
import app.databinding.ProductItemBinding;
import app.databinding.CancelOrderBinding2;
import app.databinding.PaymentMethodBinding2;
import app.databinding.OrderCompleteBinding;
import app.databinding.ShopMainBinding;
import app.databinding.NXRewardBinding;
import app.databinding.OrderProductItemBinding;
import app.databinding.PhotoReviewItemBinding;
import app.databinding.OrderNumberBinding;
import app.databinding.NoticeInformationBinding;
import app.databinding.ScrollTextBinding;
import app.databinding.OrderSheetBinding;
import app.databinding.ShippingRegisterBinding;
import app.databinding.ShippingAddressListBinding;
import app.databinding.WebPageBinding;
import app.databinding.AddressInfoBinding;
import app.databinding.DeveloperSettingsBinding;
import app.databinding.BenefitCardBinding;
import app.databinding.ProductOptionBinding;
import app.databinding.RewardItemBinding;
import app.databinding.OrderItemBinding2;
import app.databinding.RadioOptionsBinding;
import app.databinding.NameItemBinding;
import app.databinding.PlainLayoutBinding;
import app.databinding.TitleDescriptionBinding;
import app.databinding.ScrollDescriptionBinding;
import app.databinding.OrderSheetBinding2;
import app.databinding.ContactInfoBinding;
import app.databinding.ShippingAddressBinding;
import app.databinding.WebViewBinding2;
import app.databinding.ReviewPhotosBinding2;
import app.databinding.PaymentSummaryBinding;
import app.databinding.ShippingCostBinding;
import app.databinding.SubcategoryBinding;
import app.databinding.OrderItemBinding3;
import app.databinding.RejectDescriptionBinding;
import app.databinding.CommentEditBinding;
import app.databinding.NameGuidelineBinding;
import app.databinding.SelectionBinding;
import app.databinding.PreOrderBinding2;
import app.databinding.DescriptionBinding2;
import app.databinding.NotificationsBinding;
import app.databinding.PushSettingsBinding;
import app.databinding.CartShippingBinding;
import app.databinding.ExchangeOrderStateHeaderBinding;
import app.databinding.ServiceSettingShopBinding;
import app.databinding.ShopCheckoutShippingAddressBinding;
import app.databinding.SyvaZaListBinding;
import app.databinding.CopyBinding;
import app.databinding.AgreePolicyItemBinding;
import app.databinding.MyOrderCancelReasonBinding;
import app.databinding.NameBinding;
import app.databinding.RegisterAddressKoreaBinding;
import app.databinding.DeliveryTrackingBinding2;
import app.databinding.RadioButtonBinding;
import app.databinding.PermissionInfoBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.ReturnDeliveryTrackingBinding2;
import app.databinding.TabBarBinding;
import app.databinding.SurveyBinding4;
import app.databinding.ScrollTitleDescriptionBinding;
import app.databinding.CheckoutBinding2;
import app.databinding.StateRecyclerBinding;
import app.databinding.PreOrderItemBinding;
import app.databinding.ErrorDialogBinding;
import app.databinding.AddressFormBinding;
import app.databinding.CountryCodeBinding;
import app.databinding.SurveyBinding5;
import app.databinding.PickupAddressBinding;
import app.databinding.CheckBoxItemBinding;
import app.databinding.WebViewBinding3;
import app.databinding.ReturnDetailItemsBinding;
import app.databinding.ShopDetailBinding;
import app.databinding.ExchangeReasonBinding;
import app.databinding.InformationListBinding;
import app.databinding.DeliveryDateBinding;
import app.databinding.VoucherProductsBinding;
import app.databinding.AddressBinding;
import app.databinding.MemberInfoBinding;
import app.databinding.DeliveryTrackingBinding3;
import app.databinding.RegisterEmailBinding;
import app.databinding.CheckCautionBinding2;
import app.databinding.OrderDetailBinding2;
import app.databinding.ReturnOrderBinding2;
import app.databinding.ImageSliderBindingImpl;
import app.databinding.ExchangeOrderBindingImpl;
import app.databinding.CheckoutSummaryBindingImpl;
import app.databinding.ReturnOrderItemBinding;
import app.databinding.ReturnStateStepsBinding;
import app.databinding.TermsFooterBinding;
import app.databinding.ExchangeDetailBinding2;
import app.databinding.ExchangeProductItemBinding;
import app.databinding.RadioGroupBinding;
import app.databinding.OrderFilterBinding;
import app.databinding.RecyclerToolbarBinding3;
import app.databinding.SurveyItemBinding;
import app.databinding.PodProductItemBinding;
import app.databinding.SelectArtistBinding;
import app.databinding.SettingsInfoBinding;
import app.databinding.OrderStatusBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.ExchangeOrderBinding2;
import app.databinding.BenefitGoodsBinding;
import app.databinding.CommentWriteBinding;
import app.databinding.ProductDescriptionBinding;
import app.databinding.AddressSearchBinding2;
import app.databinding.DateItemBinding;
import app.databinding.GiftItemBinding;
import app.databinding.CashUsageBindingImpl;
import app.databinding.ShopCategoryBindingImpl;
import app.databinding.MyListBindingImpl;
import app.databinding.OrderProductBindingImpl;
import app.databinding.ShippingStatusBindingImpl;
import app.databinding.WebViewerBindingImpl;
import app.databinding.ShopDetailInfoBinding;
import app.databinding.DotDescriptionBinding2;
import app.databinding.WebViewBinding4;
import app.databinding.AddressSearchBinding3;
import app.databinding.SectionFilterBinding;
import app.databinding.ProductMembershipBinding;
import app.databinding.AgreementPaymentBinding;

/**
 * Instances carry no fields of their own. The only state is the static layoutIdLookup table, which
 * is filled once when the class is initialised and read by both b and c, so every mapper instance
 * shares it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the dense indices 1 to 176 that the switch
   * statements below use. No entry is given the value 0, because SparseIntArray.get returns 0 for
   * an absent key; b and c rely on that 0 to recognise a layout that was never registered.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(175);

  static {
    // Indices are handed out in order and must agree with the case labels further down. An entry's
    // index fixes both its block, (index - 1) / 50, and the case that builds it. For example,
    // activity_artist_shop_setting_data gets 1, so (1 - 1) / 50 = 0 sends it to
    // bindFirstLayoutGroup, where case 1 builds a ToolbarListBinding.
    layoutIdLookup.put(R.layout.activity_artist_shop_setting_data, 1);
    layoutIdLookup.put(R.layout.activity_billing_address_list_data, 2);
    layoutIdLookup.put(R.layout.activity_cancel_membership_data, 3);
    layoutIdLookup.put(R.layout.activity_cancel_order_data, 4);
    layoutIdLookup.put(R.layout.activity_change_servier_dialog_data, 5);
    layoutIdLookup.put(R.layout.activity_copy_data, 6);
    layoutIdLookup.put(R.layout.activity_currency_setting_data, 7);
    layoutIdLookup.put(R.layout.activity_delivery_tracking_data, 8);
    layoutIdLookup.put(R.layout.activity_event_entry_data, 9);
    layoutIdLookup.put(R.layout.activity_event_survey_data, 10);
    layoutIdLookup.put(R.layout.activity_exchange_delivery_tracking_data, 11);
    layoutIdLookup.put(R.layout.activity_exchange_detail_data, 12);
    layoutIdLookup.put(R.layout.activity_exchange_order_data, 13);
    layoutIdLookup.put(R.layout.activity_helpcenter_data, 14);
    layoutIdLookup.put(R.layout.activity_language_setting_data, 15);
    layoutIdLookup.put(R.layout.activity_lottery_guide_data, 16);
    // activity_main_data is index 17. (17 - 1) / 50 = 0, so b calls bindFirstLayoutGroup, and case
    // 17 there constructs MainBinding once the tag "layout/activity_main_data_0" matches.
    layoutIdLookup.put(R.layout.activity_main_data, 17);
    layoutIdLookup.put(R.layout.activity_maintenance_data, 18);
    layoutIdLookup.put(R.layout.activity_my_mynx_tab_data, 19);
    layoutIdLookup.put(R.layout.activity_my_order_sheet_list_data, 20);
    layoutIdLookup.put(R.layout.activity_my_refund_exchagne_sheet_list_data, 21);
    layoutIdLookup.put(R.layout.activity_notification_setting_data, 22);
    layoutIdLookup.put(R.layout.activity_notification_setting_detail_data, 23);
    layoutIdLookup.put(R.layout.activity_order_data, 24);
    layoutIdLookup.put(R.layout.activity_order_detail_data, 25);
    layoutIdLookup.put(R.layout.activity_order_filter_data, 26);
    layoutIdLookup.put(R.layout.activity_photo_guideline_data, 27);
    layoutIdLookup.put(R.layout.activity_pod_editor_data, 28);
    layoutIdLookup.put(R.layout.activity_pod_preview_data, 29);
    layoutIdLookup.put(R.layout.activity_raffle_entry_data, 30);
    layoutIdLookup.put(R.layout.activity_raffle_survey_data, 31);
    layoutIdLookup.put(R.layout.activity_register_billing_address_data, 32);
    layoutIdLookup.put(R.layout.activity_register_shipping_data, 33);
    layoutIdLookup.put(R.layout.activity_register_shipping_sender_data, 34);
    layoutIdLookup.put(R.layout.activity_reminder_data, 35);
    // activity_dradetix_data takes index 36, which bindFirstLayoutGroup matches in case 36 and
    // builds as ReturnDeliveryTrackingBinding2.
    layoutIdLookup.put(R.layout.activity_dradetix_data, 36);
    layoutIdLookup.put(R.layout.activity_return_detail_data, 37);
    layoutIdLookup.put(R.layout.activity_return_order_data, 38);
    layoutIdLookup.put(R.layout.activity_rewards_data, 39);
    layoutIdLookup.put(R.layout.activity_search_address_japan_data, 40);
    layoutIdLookup.put(R.layout.activity_search_address_korea_data, 41);
    layoutIdLookup.put(R.layout.activity_search_address_us_data, 42);
    layoutIdLookup.put(R.layout.activity_search_country_data, 43);
    layoutIdLookup.put(R.layout.activity_select_shipping_country_data, 44);
    layoutIdLookup.put(R.layout.activity_servicesetting_data, 45);
    layoutIdLookup.put(R.layout.activity_shipping_address_list_data, 46);
    layoutIdLookup.put(R.layout.activity_shipping_address_list_for_billing_data, 47);
    layoutIdLookup.put(R.layout.activity_shipping_country_data, 48);
    layoutIdLookup.put(R.layout.activity_shipping_sender_list_data, 49);
    // Index 50 is the last one in block 0, since (50 - 1) / 50 = 0. activity_shop_checkout_data is
    // therefore still handled by bindFirstLayoutGroup, in its final case.
    layoutIdLookup.put(R.layout.activity_shop_checkout_data, 50);
    // Index 51 opens block 1, since (51 - 1) / 50 = 1. This entry and the following ones up to
    // index 100 are built by bindSecondLayoutGroup.
    layoutIdLookup.put(R.layout.activity_shop_detail_data, 51);
    layoutIdLookup.put(R.layout.activity_shop_detail_image_list_data, 52);
    layoutIdLookup.put(R.layout.activity_shop_select_artist_data, 53);
    layoutIdLookup.put(R.layout.activity_shop_tab_data, 54);
    layoutIdLookup.put(R.layout.activity_survey_data, 55);
    layoutIdLookup.put(R.layout.activity_survey_entry_data, 56);
    layoutIdLookup.put(R.layout.activity_survey_entry_qrcode_data, 57);
    layoutIdLookup.put(R.layout.activity_terms_n_policy_data, 58);
    layoutIdLookup.put(R.layout.activity_thank_you_data, 59);
    layoutIdLookup.put(R.layout.activity_txt_raffle_guide_data, 60);
    layoutIdLookup.put(R.layout.activity_web_data, 61);
    layoutIdLookup.put(R.layout.fragment_cart_data, 62);
    layoutIdLookup.put(R.layout.fragment_copy_data, 63);
    layoutIdLookup.put(R.layout.fragment_exchange_order_state1_data, 64);
    layoutIdLookup.put(R.layout.fragment_exchange_order_state2_data, 65);
    layoutIdLookup.put(R.layout.fragment_dradezo_data, 66);
    layoutIdLookup.put(R.layout.fragment_more_data, 67);
    layoutIdLookup.put(R.layout.fragment_my_data, 68);
    // fragment_my_nx_data, index 69, is one of the few layouts in block 1 whose binding is put
    // together by hand from mapBindings output, not by a one-argument constructor.
    layoutIdLookup.put(R.layout.fragment_my_nx_data, 69);
    layoutIdLookup.put(R.layout.fragment_return_order_state1_data, 70);
    layoutIdLookup.put(R.layout.fragment_return_order_state2_data, 71);
    layoutIdLookup.put(R.layout.fragment_return_order_state3_data, 72);
    layoutIdLookup.put(R.layout.fragment_shop_data, 73);
    layoutIdLookup.put(R.layout.fragment_shop_detail_option_data, 74);
    layoutIdLookup.put(R.layout.fragment_shop_list_data, 75);
    layoutIdLookup.put(R.layout.view_agree_policy_item_data, 76);
    layoutIdLookup.put(R.layout.view_card_information_data, 77);
    layoutIdLookup.put(R.layout.view_cart_shipping_group_data, 78);
    // view_default_input_dialog_data, index 79, is also put together by hand in
    // bindSecondLayoutGroup, using a three-slot mapBindings call.
    layoutIdLookup.put(R.layout.view_default_input_dialog_data, 79);
    layoutIdLookup.put(R.layout.view_delivery_tracking_data, 80);
    layoutIdLookup.put(R.layout.view_description_data, 81);
    layoutIdLookup.put(R.layout.view_exchange_order_item_data, 82);
    layoutIdLookup.put(R.layout.view_dradezo_address_data, 83);
    layoutIdLookup.put(R.layout.view_dradezo_reason_data, 84);
    layoutIdLookup.put(R.layout.view_exchange_order_state_header_data, 85);
    layoutIdLookup.put(R.layout.view_menubar_data, 86);
    layoutIdLookup.put(R.layout.view_my_mynx_activity_data, 87);
    layoutIdLookup.put(R.layout.view_my_mynx_activity_date_data, 88);
    layoutIdLookup.put(R.layout.view_my_mynx_activity_section_data, 89);
    layoutIdLookup.put(R.layout.view_my_mynx_cash_header_data, 90);
    layoutIdLookup.put(R.layout.view_my_mynx_emblem_data, 91);
    layoutIdLookup.put(R.layout.view_my_mynx_reward_data, 92);
    layoutIdLookup.put(R.layout.view_my_mynx_reward_grid_data, 93);
    layoutIdLookup.put(R.layout.view_my_mynx_reward_header_data, 94);
    layoutIdLookup.put(R.layout.view_my_order_cancel_items_data, 95);
    layoutIdLookup.put(R.layout.view_my_order_cancel_reason_data, 96);
    layoutIdLookup.put(R.layout.view_my_order_data, 97);
    layoutIdLookup.put(R.layout.view_my_order_detail_items_data, 98);
    layoutIdLookup.put(R.layout.view_my_order_detail_product_data, 99);
    // Index 100 closes block 1 because (100 - 1) / 50 = 1. view_my_order_detail_product_gift_data
    // is therefore built by bindSecondLayoutGroup, not by the inline switch in b.
    layoutIdLookup.put(R.layout.view_my_order_detail_product_gift_data, 100);
    // Index 101 is the first in block 2, since (101 - 1) / 50 = 2. From here up to 150 the
    // bindings are created by the first inline switch in b, where this entry matches case 50+50+1.
    layoutIdLookup.put(R.layout.view_my_order_detail_product_membership_data, 101);
    layoutIdLookup.put(R.layout.view_my_order_detail_refund_payment_amount_data, 102);
    layoutIdLookup.put(R.layout.view_my_order_detail_save_voucher_data, 103);
    layoutIdLookup.put(R.layout.view_my_order_exchange_items_data, 104);
    layoutIdLookup.put(R.layout.view_my_order_item_data, 105);
    layoutIdLookup.put(R.layout.view_my_order_membership_item_data, 106);
    layoutIdLookup.put(R.layout.view_my_order_return_items_data, 107);
    layoutIdLookup.put(R.layout.view_my_return_exchange_detail_reject_data, 108);
    // view_name_data has index 109, and (109 - 1) / 50 = 2. It lands in the first inline switch at
    // 50+50+9, where its NameBinding is assembled from eight mapped views.
    layoutIdLookup.put(R.layout.view_name_data, 109);
    layoutIdLookup.put(R.layout.view_network_error_data, 110);
    layoutIdLookup.put(R.layout.view_order_voucher_data, 111);
    layoutIdLookup.put(R.layout.view_product_data, 112);
    layoutIdLookup.put(R.layout.view_product_gift_data, 113);
    layoutIdLookup.put(R.layout.view_product_membership_data, 114);
    layoutIdLookup.put(R.layout.view_purchase_album_dialog_data, 115);
    layoutIdLookup.put(R.layout.view_raffle_birthday_data, 116);
    layoutIdLookup.put(R.layout.view_raffle_multiple_data, 117);
    layoutIdLookup.put(R.layout.view_raffle_name_data, 118);
    layoutIdLookup.put(R.layout.view_raffle_photo_data, 119);
    layoutIdLookup.put(R.layout.view_raffle_single_data, 120);
    layoutIdLookup.put(R.layout.view_raffle_subjective_data, 121);
    layoutIdLookup.put(R.layout.view_register_address_korea_data, 122);
    layoutIdLookup.put(R.layout.view_register_address_other_data, 123);
    layoutIdLookup.put(R.layout.view_register_shipping_address_data, 124);
    layoutIdLookup.put(R.layout.view_return_exchange_order_state_data, 125);
    layoutIdLookup.put(R.layout.view_return_exchange_photo_data, 126);
    layoutIdLookup.put(R.layout.view_return_exchange_tracking_data, 127);
    layoutIdLookup.put(R.layout.view_return_order_item_data, 128);
    layoutIdLookup.put(R.layout.view_return_order_state3_address_data, 129);
    layoutIdLookup.put(R.layout.view_return_order_state3_payment_data, 130);
    layoutIdLookup.put(R.layout.view_return_order_state3_reason_data, 131);
    layoutIdLookup.put(R.layout.view_return_order_state_header_data, 132);
    layoutIdLookup.put(R.layout.view_servicesetting_currency_data, 133);
    layoutIdLookup.put(R.layout.view_servicesetting_language_data, 134);
    layoutIdLookup.put(R.layout.view_servicesetting_shop_data, 135);
    layoutIdLookup.put(R.layout.view_shipping_country_data, 136);
    layoutIdLookup.put(R.layout.view_shipping_sender_data, 137);
    layoutIdLookup.put(R.layout.view_shop_benx_data, 138);
    layoutIdLookup.put(R.layout.view_shop_checkout_cash_data, 139);
    layoutIdLookup.put(R.layout.view_shop_checkout_caution_agree_data, 140);
    layoutIdLookup.put(R.layout.view_shop_checkout_order_products_data, 141);
    layoutIdLookup.put(R.layout.view_shop_checkout_payment_amount_data, 142);
    layoutIdLookup.put(R.layout.view_shop_checkout_payment_method_data, 143);
    // These two resource names do not end in _data, unlike the others. The tag strings their cases
    // compare against drop the suffix in the same way, for example
    // "layout/view_shop_checkout_payment_method_evlera_card_0" for index 144.
    layoutIdLookup.put(R.layout.view_shop_checkout_payment_method_evlera_card, 144);
    layoutIdLookup.put(R.layout.view_shop_checkout_payment_method_evlera_card_empty, 145);
    layoutIdLookup.put(R.layout.view_shop_checkout_payment_type_data, 146);
    layoutIdLookup.put(R.layout.view_shop_checkout_shipping_address_data, 147);
    layoutIdLookup.put(R.layout.view_shop_checkout_shipping_pickup_data, 148);
    layoutIdLookup.put(R.layout.view_shop_checkout_shipping_sender_data, 149);
    // Index 150 ends block 2, since (150 - 1) / 50 = 2, and it matches case 50+50+50, the last
    // label of the first inline switch.
    layoutIdLookup.put(R.layout.view_shop_detail_benefit_goods_data, 150);
    // Index 151 starts block 3, since (151 - 1) / 50 = 3. The second inline switch in b covers
    // this entry through the last index, 176.
    layoutIdLookup.put(R.layout.view_shop_detail_benefit_goods_information_data, 151);
    layoutIdLookup.put(R.layout.view_shop_detail_default_information_data, 152);
    layoutIdLookup.put(R.layout.view_shop_detail_description_data, 153);
    layoutIdLookup.put(R.layout.view_shop_detail_description_image_type_height_data, 154);
    layoutIdLookup.put(R.layout.view_shop_detail_pickup_information_data, 155);
    layoutIdLookup.put(R.layout.view_shop_detail_sale_caution_information_data, 156);
    layoutIdLookup.put(R.layout.view_shop_detail_sale_detail_information_data, 157);
    layoutIdLookup.put(R.layout.view_shop_detail_specification_data, 158);
    layoutIdLookup.put(R.layout.view_shop_thankyou_order_products_data, 159);
    // view_survey_entry_language_data is index 160, which the block-3 switch matches at
    // 50+50+50+10. There a single mapped view becomes the RadioButtonBinding's radio button.
    layoutIdLookup.put(R.layout.view_survey_entry_language_data, 160);
    layoutIdLookup.put(R.layout.view_survey_multiple_check_box_data, 161);
    layoutIdLookup.put(R.layout.view_survey_multiple_data, 162);
    layoutIdLookup.put(R.layout.view_survey_single_data, 163);
    layoutIdLookup.put(R.layout.view_survey_subjective_data, 164);
    layoutIdLookup.put(R.layout.view_thank_you_order_description_data, 165);
    layoutIdLookup.put(R.layout.view_thank_you_order_infomration_data, 166);
    layoutIdLookup.put(R.layout.view_thank_you_order_voucher_product_data, 167);
    layoutIdLookup.put(R.layout.view_toast_data, 168);
    layoutIdLookup.put(R.layout.view_toolbar_data, 169);
    layoutIdLookup.put(R.layout.viewpager_servicesetting_artists_data, 170);
    layoutIdLookup.put(R.layout.viewpager_servicesetting_currency_data, 171);
    layoutIdLookup.put(R.layout.viewpager_servicesetting_language_data, 172);
    layoutIdLookup.put(R.layout.viewpager_servicesetting_notification_data, 173);
    layoutIdLookup.put(R.layout.viewpager_servicesetting_permission_data, 174);
    // Index 175 is in block 3, since (175 - 1) / 50 = 3, and so is the 176 that follows. An index
    // that has no matching case label makes b break out of its switches and return null, so each
    // new entry needs a label in the right block.
    layoutIdLookup.put(R.layout.viewpager_servicesetting_shop_data, 175);
    // The sign screen's welcome page (WelcomeView).
    layoutIdLookup.put(R.layout.viewpager_sign_welcome_data, 176);
  }

  /**
   * Builds a new two-element list on every call and creates both mapper instances inside it, so
   * nothing is cached between calls. The capacity of 2 matches the two add calls that follow.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper goes in first, so it is element 0 of the returned list,
    // ahead of the co.valmetro.base mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the co.valmetro.base package, also created fresh on every call.
    result.add(new co.valmetro.base.DataBinderMapperImpl());
    // The caller receives a fresh ArrayList each time, so changing it does not affect later calls.
    return result;
  }

  /**
   * Maps layoutId to its index, checks that the root view carries a tag, and dispatches by block
   * to the builder for that layout. It returns null only when layoutId is not in the table or no
   * case label matches the index. For a registered layout it either returns a binding or throws.
   * The view is treated as the root of the inflated layout, and its plain tag must read
   * "layout/<name>_0".
   */
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // An id that was never put in the static block yields SparseIntArray's default of 0 here. Such
    // an id skips the tag check and all dispatch and reaches the final return null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once into this local and reused by every comparison below. A setTag(null)
      // call made later inside a branch therefore cannot change which branch was chosen or what
      // the error messages report.
      final Object tag = view.getTag();
      // Only a missing tag is rejected here, with a plain RuntimeException. A non-null tag with
      // the wrong value passes this check and is caught later by the per-layout string comparison,
      // which throws IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds indices 1 to 50. bindFirstLayoutGroup returns directly, so control never
        // goes on to the next case from here.
        case 0:
            return bindFirstLayoutGroup(view, localizedLayoutId, tag);
        // Block 1 holds indices 51 to 100. For example, fragment_cart_data has index 62, and (62 -
        // 1) / 50 = 1 hands it to bindSecondLayoutGroup's case 62.
        case 1:
            return bindSecondLayoutGroup(view, localizedLayoutId, tag);
        // Block 2 holds indices 101 to 150 and is switched inline on the full index. Each labelled
        // case either returns or throws, so only the default break leaves the inner switch.
        // Control then continues into case 3, whose inner switch has no label between 101 and 150
        // and also breaks, ending at return null.
        case 2:
          switch(localizedLayoutId) {
            default:
              break;
            // The label 50+50+1 evaluates to the constant 101, the index of
            // view_my_order_detail_product_membership_data. The sum spells out offset 1 inside
            // block 2.
            case  50+50+1:
              // The string literal is the receiver of equals, and the tag has already been checked
              // non-null. A tag of any other value, including another layout's tag, falls through
              // to the throw below.
              if ("layout/view_my_order_detail_product_membership_data_0".equals(tag)) {
                return new app.databinding.OrderProductBindingImpl(view);
              }
              // The message names the expected layout and appends the tag actually found. If a
              // view_my_order_item_data root is passed with this id, the message ends "Received:
              // layout/view_my_order_item_data_0".
              throw new IllegalArgumentException("The tag for view_my_order_detail_product_membership_data is invalid. Received: " + tag);
            // The label 50+50+2 is 102, view_my_order_detail_refund_payment_amount_data, which is
            // built as RefundSummaryBinding.
            case  50+50+2:
              if ("layout/view_my_order_detail_refund_payment_amount_data_0".equals(tag)) {
                return new app.databinding.RefundSummaryBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_my_order_detail_refund_payment_amount_data is invalid. Received: " + tag);
            case  50+50+3:
              if ("layout/view_my_order_detail_save_voucher_data_0".equals(tag)) {
                return new app.databinding.VoucherBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_my_order_detail_save_voucher_data is invalid. Received: " + tag);
            case  50+50+4:
              if ("layout/view_my_order_exchange_items_data_0".equals(tag)) {
                return new app.databinding.OrderProductsBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_my_order_exchange_items_data is invalid. Received: " + tag);
            case  50+50+5:
              if ("layout/view_my_order_item_data_0".equals(tag)) {
                return new app.databinding.OrderItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_my_order_item_data is invalid. Received: " + tag);
            case  50+50+6:
              if ("layout/view_my_order_membership_item_data_0".equals(tag)) {
                return new app.databinding.OrderProductItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_my_order_membership_item_data is invalid. Received: " + tag);
            case  50+50+7:
              if ("layout/view_my_order_return_items_data_0".equals(tag)) {
                return new app.databinding.OrderItemBinding2(view);
              }
              throw new IllegalArgumentException("The tag for view_my_order_return_items_data is invalid. Received: " + tag);
            case  50+50+8:
              if ("layout/view_my_return_exchange_detail_reject_data_0".equals(tag)) {
                return new app.databinding.RejectDescriptionBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_my_return_exchange_detail_reject_data is invalid. Received: " + tag);
            // The label 50+50+9 = 109 routes view_name_data here. This case assembles its binding
            // inline rather than through a one-argument constructor.
            case  50+50+9:
              if ("layout/view_name_data_0".equals(tag)) {
                // mapBindings fills an 8-slot array, placing views at the indices given by
                // NameBinding.sViewsWithIds. The 8 has to cover the highest slot read below, which
                // is 7, or the array access throws ArrayIndexOutOfBoundsException.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 8, null, NameBinding.sViewsWithIds);
                // Each cast assumes its slot holds that widget class. If the layout changes a
                // view's class or its slot, binding this layout fails with ClassCastException.
                BeNXEditText lowerEditText = (BeNXEditText) bindings[5];
                BeNXTextView bottomTextView = (BeNXTextView) bindings[7];
                BeNXTextView lowerLabelView = (BeNXTextView) bindings[4];
                BeNXTextView lowerMessageView = (BeNXTextView) bindings[6];
                LinearLayout rootLayout = (LinearLayout) bindings[0];
                BeNXEditText upperEditText = (BeNXEditText) bindings[2];
                BeNXTextView upperMessageView = (BeNXTextView) bindings[3];
                BeNXTextView upperLabelView = (BeNXTextView) bindings[1];
                // The constructor takes the views in its own parameter order, not in slot order.
                // lowerEditText comes from slot 5 but is the first view argument, and
                // upperLabelView from slot 1 is the last, so reordering either side means moving
                // both together.
                NameBinding binding = new NameBinding(null, view, lowerEditText, bottomTextView, lowerLabelView,
                    lowerMessageView, rootLayout, upperEditText, upperMessageView, upperLabelView);
                // -1L has all 64 bits set, which marks every dirty flag before the binding's first
                // evaluation.
                binding.dirtyFlags = -1L;
                // Only the plain tag of rootLayout (slot 0) is cleared. The keyed tag set on the
                // next line is separate storage and stays in place.
                binding.rootLayout.setTag(null);
                // Stores the binding on the root under the R.id.dataBinding key, so later code can
                // read it back with view.getTag(R.id.dataBinding).
                view.setTag(R.id.dataBinding, binding);
                // invalidateAll runs last, after the flags, the tag and the key are set, so
                // whatever it triggers sees a fully registered binding.
                binding.invalidateAll();
                return binding;
              }
              // Reached when the tag is non-null but is not "layout/view_name_data_0", for example
              // when the id passed to b does not belong to this view.
              throw new IllegalArgumentException("The tag for view_name_data is invalid. Received: " + tag);
            // The label 50+50+10 = 110 is view_network_error_data. (110 - 1) / 50 = 2 routes it
            // here, where it is built as ErrorDialogBinding.
            case  50+50+10:
              if ("layout/view_network_error_data_0".equals(tag)) {
                return new app.databinding.ErrorDialogBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_network_error_data is invalid. Received: " + tag);
            case  50+50+11:
              if ("layout/view_order_voucher_data_0".equals(tag)) {
                return new app.databinding.VoucherProductsBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_order_voucher_data is invalid. Received: " + tag);
            case  50+50+12:
              if ("layout/view_product_data_0".equals(tag)) {
                return new app.databinding.PodProductItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_product_data is invalid. Received: " + tag);
            case  50+50+13:
              if ("layout/view_product_gift_data_0".equals(tag)) {
                return new app.databinding.GiftItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_product_gift_data is invalid. Received: " + tag);
            case  50+50+14:
              if ("layout/view_product_membership_data_0".equals(tag)) {
                return new app.databinding.ProductMembershipBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_product_membership_data is invalid. Received: " + tag);
            // The label 50+50+15 is 115, view_purchase_album_dialog_data. Its binding class is
            // JoinCancelBinding, so the pairing of layouts to classes has to be read from these
            // cases, not inferred from names.
            case  50+50+15:
              if ("layout/view_purchase_album_dialog_data_0".equals(tag)) {
                return new app.databinding.JoinCancelBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_purchase_album_dialog_data is invalid. Received: " + tag);
            case  50+50+16:
              if ("layout/view_raffle_birthday_data_0".equals(tag)) {
                return new app.databinding.BirthdayBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_raffle_birthday_data is invalid. Received: " + tag);
            case  50+50+17:
              if ("layout/view_raffle_multiple_data_0".equals(tag)) {
                return new app.databinding.CheckCautionBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_raffle_multiple_data is invalid. Received: " + tag);
            // The label 50+50+18 = 118 is view_raffle_name_data, built as GuideNameInputBinding
            // once its tag matches.
            case  50+50+18:
              if ("layout/view_raffle_name_data_0".equals(tag)) {
                return new app.databinding.GuideNameInputBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_raffle_name_data is invalid. Received: " + tag);
            case  50+50+19:
              if ("layout/view_raffle_photo_data_0".equals(tag)) {
                return new app.databinding.PhotoReviewItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_raffle_photo_data is invalid. Received: " + tag);
            case  50+50+20:
              if ("layout/view_raffle_single_data_0".equals(tag)) {
                return new app.databinding.RadioOptionsBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_raffle_single_data is invalid. Received: " + tag);
            case  50+50+21:
              if ("layout/view_raffle_subjective_data_0".equals(tag)) {
                return new app.databinding.CommentEditBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_raffle_subjective_data is invalid. Received: " + tag);
            // The label 50+50+22 = 122 belongs to view_register_address_korea_data. The companion
            // layout view_register_address_other_data, at 123, is handled by the next case with
            // AddressFormBinding.
            case  50+50+22:
              if ("layout/view_register_address_korea_data_0".equals(tag)) {
                return new app.databinding.RegisterAddressKoreaBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_register_address_korea_data is invalid. Received: " + tag);
            case  50+50+23:
              if ("layout/view_register_address_other_data_0".equals(tag)) {
                return new app.databinding.AddressFormBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_register_address_other_data is invalid. Received: " + tag);
            case  50+50+24:
              if ("layout/view_register_shipping_address_data_0".equals(tag)) {
                return new app.databinding.AddressBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_register_shipping_address_data is invalid. Received: " + tag);
            // The label 50+50+25 = 125 is view_return_exchange_order_state_data, which becomes
            // ReturnStateStepsBinding.
            case  50+50+25:
              if ("layout/view_return_exchange_order_state_data_0".equals(tag)) {
                return new app.databinding.ReturnStateStepsBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_return_exchange_order_state_data is invalid. Received: " + tag);
            case  50+50+26:
              if ("layout/view_return_exchange_photo_data_0".equals(tag)) {
                return new app.databinding.PhotoItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_return_exchange_photo_data is invalid. Received: " + tag);
            case  50+50+27:
              if ("layout/view_return_exchange_tracking_data_0".equals(tag)) {
                return new app.databinding.ShippingStatusBindingImpl(view);
              }
              throw new IllegalArgumentException("The tag for view_return_exchange_tracking_data is invalid. Received: " + tag);
            case  50+50+28:
              if ("layout/view_return_order_item_data_0".equals(tag)) {
                return new app.databinding.CartItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_return_order_item_data is invalid. Received: " + tag);
            case  50+50+29:
              if ("layout/view_return_order_state3_address_data_0".equals(tag)) {
                return new app.databinding.ProfileInfoBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_return_order_state3_address_data is invalid. Received: " + tag);
            case  50+50+30:
              if ("layout/view_return_order_state3_payment_data_0".equals(tag)) {
                return new app.databinding.OrderPriceBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_return_order_state3_payment_data is invalid. Received: " + tag);
            case  50+50+31:
              if ("layout/view_return_order_state3_reason_data_0".equals(tag)) {
                return new app.databinding.ReviewPhotosBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_return_order_state3_reason_data is invalid. Received: " + tag);
            case  50+50+32:
              if ("layout/view_return_order_state_header_data_0".equals(tag)) {
                return new app.databinding.OrderNumberBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_return_order_state_header_data is invalid. Received: " + tag);
            // The label 50+50+33 = 133 is view_servicesetting_currency_data, built as
            // NameItemBinding. Its neighbour 134 builds NameGuidelineBinding.
            case  50+50+33:
              if ("layout/view_servicesetting_currency_data_0".equals(tag)) {
                return new app.databinding.NameItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_servicesetting_currency_data is invalid. Received: " + tag);
            case  50+50+34:
              if ("layout/view_servicesetting_language_data_0".equals(tag)) {
                return new app.databinding.NameGuidelineBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_servicesetting_language_data is invalid. Received: " + tag);
            case  50+50+35:
              if ("layout/view_servicesetting_shop_data_0".equals(tag)) {
                return new app.databinding.ServiceSettingShopBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_servicesetting_shop_data is invalid. Received: " + tag);
            case  50+50+36:
              if ("layout/view_shipping_country_data_0".equals(tag)) {
                return new app.databinding.CountryCodeBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shipping_country_data is invalid. Received: " + tag);
            case  50+50+37:
              if ("layout/view_shipping_sender_data_0".equals(tag)) {
                return new app.databinding.MemberInfoBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shipping_sender_data is invalid. Received: " + tag);
            // The label 50+50+38 = 138 is view_shop_benx_data, which is bound by
            // TermsFooterBinding.
            case  50+50+38:
              if ("layout/view_shop_benx_data_0".equals(tag)) {
                return new app.databinding.TermsFooterBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_benx_data is invalid. Received: " + tag);
            case  50+50+39:
              if ("layout/view_shop_checkout_cash_data_0".equals(tag)) {
                return new app.databinding.CashUsageBindingImpl(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_cash_data is invalid. Received: " + tag);
            case  50+50+40:
              if ("layout/view_shop_checkout_caution_agree_data_0".equals(tag)) {
                return new app.databinding.AgreementPaymentBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_caution_agree_data is invalid. Received: " + tag);
            // The label 50+50+41 = 141 routes view_shop_checkout_order_products_data here, the
            // second hand-built binding in this switch.
            case  50+50+41:
              if ("layout/view_shop_checkout_order_products_data_0".equals(tag)) {
                // Seven slots, 0 through 6, are filled according to PreOrderBinding.viewIndexes,
                // and each one is read and cast below.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, PreOrderBinding.viewIndexes);
                BeNXTextView headerCountView = (BeNXTextView) bindings[3];
                LinearLayout headerLayout = (LinearLayout) bindings[1];
                BeNXTextView headerTitleView = (BeNXTextView) bindings[2];
                BeNXTextView footerTitleView = (BeNXTextView) bindings[5];
                LinearLayout rootLayout = (LinearLayout) bindings[0];
                ConstraintLayout footerLayout = (ConstraintLayout) bindings[4];
                BeNXTextView footerValueView = (BeNXTextView) bindings[6];
                // The constructor receives five views in this order: headerCountView (slot 3),
                // headerLayout (slot 1), footerTitleView (slot 5), rootLayout (slot 0) and
                // footerValueView (slot 6).
                PreOrderBinding binding = new PreOrderBinding(null, view, headerCountView, headerLayout, footerTitleView,
                    rootLayout, footerValueView);
                // Setting every bit marks all bindings dirty, the same as in the other hand-built
                // cases.
                binding.dirtyFlags = -1L;
                // Clears the plain tag on whatever view the constructor stored in secondLayout.
                // The routing tag was already captured in the local tag.
                binding.secondLayout.setTag(null);
                // Registers the binding under R.id.dataBinding before invalidateAll, as every
                // hand-built case does.
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_order_products_data is invalid. Received: " + tag);
            case  50+50+42:
              if ("layout/view_shop_checkout_payment_amount_data_0".equals(tag)) {
                return new app.databinding.PriceSummaryBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_payment_amount_data is invalid. Received: " + tag);
            case  50+50+43:
              if ("layout/view_shop_checkout_payment_method_data_0".equals(tag)) {
                return new app.databinding.PaymentMethodBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_payment_method_data is invalid. Received: " + tag);
            // Index 144. The expected tag has no _data before _0 because the resource name itself
            // lacks that suffix.
            case  50+50+44:
              if ("layout/view_shop_checkout_payment_method_evlera_card_0".equals(tag)) {
                return new app.databinding.PaymentMethodBinding2(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_payment_method_evlera_card is invalid. Received: " + tag);
            // Index 145, the _empty variant of the card layout, which is built as
            // BenefitCardBinding. Its tag also omits _data.
            case  50+50+45:
              if ("layout/view_shop_checkout_payment_method_evlera_card_empty_0".equals(tag)) {
                return new app.databinding.BenefitCardBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_payment_method_evlera_card_empty is invalid. Received: " + tag);
            case  50+50+46:
              if ("layout/view_shop_checkout_payment_type_data_0".equals(tag)) {
                return new app.databinding.PaymentSummaryBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_payment_type_data is invalid. Received: " + tag);
            // The label 50+50+47 = 147 is view_shop_checkout_shipping_address_data, built as
            // ShopCheckoutShippingAddressBinding.
            case  50+50+47:
              if ("layout/view_shop_checkout_shipping_address_data_0".equals(tag)) {
                return new app.databinding.ShopCheckoutShippingAddressBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_shipping_address_data is invalid. Received: " + tag);
            case  50+50+48:
              if ("layout/view_shop_checkout_shipping_pickup_data_0".equals(tag)) {
                return new app.databinding.PickupAddressBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_shipping_pickup_data is invalid. Received: " + tag);
            case  50+50+49:
              if ("layout/view_shop_checkout_shipping_sender_data_0".equals(tag)) {
                return new app.databinding.RegisterEmailBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_checkout_shipping_sender_data is invalid. Received: " + tag);
            // The label 50+50+50 = 150 is the last case of block 2. Any index above it goes
            // through case 3.
            case  50+50+50:
              if ("layout/view_shop_detail_benefit_goods_data_0".equals(tag)) {
                return new app.databinding.ExchangeProductItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_detail_benefit_goods_data is invalid. Received: " + tag);
          }
        // Block 3 covers indices 151 to 176, so its labels run only from offset 1 to offset 26.
        case 3:
          switch(localizedLayoutId) {
            default:
              break;
            case  50+50+50+1:
              if ("layout/view_shop_detail_benefit_goods_information_data_0".equals(tag)) {
                return new app.databinding.BenefitGoodsBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_detail_benefit_goods_information_data is invalid. Received: " + tag);
            // The label 50+50+50+2 = 152 is view_shop_detail_default_information_data, bound by
            // ShopDetailInfoBinding.
            case  50+50+50+2:
              if ("layout/view_shop_detail_default_information_data_0".equals(tag)) {
                return new app.databinding.ShopDetailInfoBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_detail_default_information_data is invalid. Received: " + tag);
            case  50+50+50+3:
              if ("layout/view_shop_detail_description_data_0".equals(tag)) {
                return new app.databinding.DescriptionsBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_detail_description_data is invalid. Received: " + tag);
            case  50+50+50+4:
              if ("layout/view_shop_detail_description_image_type_height_data_0".equals(tag)) {
                return new app.databinding.ArrowImageBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_detail_description_image_type_height_data is invalid. Received: " + tag);
            case  50+50+50+5:
              if ("layout/view_shop_detail_pickup_information_data_0".equals(tag)) {
                return new app.databinding.PickupStatusBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_detail_pickup_information_data is invalid. Received: " + tag);
            case  50+50+50+6:
              if ("layout/view_shop_detail_sale_caution_information_data_0".equals(tag)) {
                return new app.databinding.CautionDescriptionBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_detail_sale_caution_information_data is invalid. Received: " + tag);
            case  50+50+50+7:
              if ("layout/view_shop_detail_sale_detail_information_data_0".equals(tag)) {
                return new app.databinding.NoticeInformationBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_detail_sale_detail_information_data is invalid. Received: " + tag);
            case  50+50+50+8:
              if ("layout/view_shop_detail_specification_data_0".equals(tag)) {
                return new app.databinding.TitleDescriptionBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_detail_specification_data is invalid. Received: " + tag);
            case  50+50+50+9:
              if ("layout/view_shop_thankyou_order_products_data_0".equals(tag)) {
                return new app.databinding.PreOrderBinding2(view);
              }
              throw new IllegalArgumentException("The tag for view_shop_thankyou_order_products_data is invalid. Received: " + tag);
            // The label 50+50+50+10 = 160. The tag "layout/view_survey_entry_language_data_0" has
            // to match before any view is mapped.
            case  50+50+50+10:
              if ("layout/view_survey_entry_language_data_0".equals(tag)) {
                // With one slot and a null id table, only slot 0 is read, and it must hold a
                // BeNXRadioButton or the cast throws ClassCastException.
                BeNXRadioButton radioButton = (BeNXRadioButton) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                RadioButtonBinding binding = new RadioButtonBinding(null, view, radioButton);
                binding.dirtyFlags = -1L;
                // Clears the plain tag on the radio button stored in the binding, after its flags
                // are set and before it is registered on view.
                binding.radioButton.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_survey_entry_language_data is invalid. Received: " + tag);
            // The label 50+50+50+11 = 161, view_survey_multiple_check_box_data, follows the same
            // one-slot pattern as the radio-button case above.
            case  50+50+50+11:
              if ("layout/view_survey_multiple_check_box_data_0".equals(tag)) {
                // Slot 0 must hold a BeNXCheckBoxView. It becomes both the constructor's view
                // argument and the binding's checkBoxView field.
                BeNXCheckBoxView checkBoxView = (BeNXCheckBoxView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                CheckBoxItemBinding binding = new CheckBoxItemBinding(null, view, checkBoxView);
                binding.dirtyFlags = -1L;
                binding.checkBoxView.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_survey_multiple_check_box_data is invalid. Received: " + tag);
            // The label 50+50+50+12 = 162, view_survey_multiple_data, is built as
            // CheckCautionBinding2.
            case  50+50+50+12:
              if ("layout/view_survey_multiple_data_0".equals(tag)) {
                return new app.databinding.CheckCautionBinding2(view);
              }
              throw new IllegalArgumentException("The tag for view_survey_multiple_data is invalid. Received: " + tag);
            case  50+50+50+13:
              if ("layout/view_survey_single_data_0".equals(tag)) {
                return new app.databinding.RadioGroupBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_survey_single_data is invalid. Received: " + tag);
            case  50+50+50+14:
              if ("layout/view_survey_subjective_data_0".equals(tag)) {
                return new app.databinding.CommentWriteBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_survey_subjective_data is invalid. Received: " + tag);
            // The label 50+50+50+15 = 165 routes view_thank_you_order_description_data to a
            // three-slot hand-built binding.
            case  50+50+50+15:
              if ("layout/view_thank_you_order_description_data_0".equals(tag)) {
                // Slots come from DotDescriptionBinding2.viewsWithIds: slot 0 holds the
                // ConstraintLayout, slot 1 the DotDescriptionView and slot 2 a plain View.
                Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, DotDescriptionBinding2.viewsWithIds);
                View lineView = (View) bindings[2];
                DotDescriptionView descriptionView = (DotDescriptionView) bindings[1];
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                // The constructor takes descriptionView (slot 1) first and rootLayout (slot 0)
                // second.
                DotDescriptionBinding2 binding = new DotDescriptionBinding2(null, view, descriptionView, rootLayout);
                binding.dirtyFlags = -1L;
                // Clears the plain tag on the binding's containerLayout field, after the dirty
                // bits are set.
                binding.containerLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_thank_you_order_description_data is invalid. Received: " + tag);
            case  50+50+50+16:
              if ("layout/view_thank_you_order_infomration_data_0".equals(tag)) {
                return new app.databinding.ThankYouBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_thank_you_order_infomration_data is invalid. Received: " + tag);
            case  50+50+50+17:
              if ("layout/view_thank_you_order_voucher_product_data_0".equals(tag)) {
                return new app.databinding.SubjectContentsBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_thank_you_order_voucher_product_data is invalid. Received: " + tag);
            case  50+50+50+18:
              if ("layout/view_toast_data_0".equals(tag)) {
                return new app.databinding.FrameTextBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_toast_data is invalid. Received: " + tag);
            // The label 50+50+50+19 = 169 is view_toolbar_data, bound by MenuItemBinding.
            case  50+50+50+19:
              if ("layout/view_toolbar_data_0".equals(tag)) {
                return new app.databinding.MenuItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_toolbar_data is invalid. Received: " + tag);
            // The label 50+50+50+20 = 170, viewpager_servicesetting_artists_data, is another
            // one-slot hand-built binding.
            case  50+50+50+20:
              if ("layout/viewpager_servicesetting_artists_data_0".equals(tag)) {
                // Slot 0 must be a RecyclerView, which is passed directly as the binding's only
                // view.
                RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
                DescriptionListBinding binding = new DescriptionListBinding(null, view, recyclerView);
                // This binding's flag field is named mDirtyFlags. The assignment still sets every
                // bit, as in the other cases.
                binding.mDirtyFlags = -1L;
                binding.recyclerView.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for viewpager_servicesetting_artists_data is invalid. Received: " + tag);
            // The label 50+50+50+21 = 171 is viewpager_servicesetting_currency_data, built as
            // ScrollTextBinding.
            case  50+50+50+21:
              if ("layout/viewpager_servicesetting_currency_data_0".equals(tag)) {
                return new app.databinding.ScrollTextBinding(view);
              }
              throw new IllegalArgumentException("The tag for viewpager_servicesetting_currency_data is invalid. Received: " + tag);
            case  50+50+50+22:
              if ("layout/viewpager_servicesetting_language_data_0".equals(tag)) {
                return new app.databinding.ScrollDescriptionBinding(view);
              }
              throw new IllegalArgumentException("The tag for viewpager_servicesetting_language_data is invalid. Received: " + tag);
            case  50+50+50+23:
              if ("layout/viewpager_servicesetting_notification_data_0".equals(tag)) {
                return new app.databinding.DescriptionBinding2(view);
              }
              throw new IllegalArgumentException("The tag for viewpager_servicesetting_notification_data is invalid. Received: " + tag);
            // The label 50+50+50+24 = 174 is viewpager_servicesetting_permission_data, built as
            // PermissionInfoBinding.
            case  50+50+50+24:
              if ("layout/viewpager_servicesetting_permission_data_0".equals(tag)) {
                return new app.databinding.PermissionInfoBinding(view);
              }
              throw new IllegalArgumentException("The tag for viewpager_servicesetting_permission_data is invalid. Received: " + tag);
            case  50+50+50+25:
              if ("layout/viewpager_servicesetting_shop_data_0".equals(tag)) {
                return new app.databinding.ScrollTitleDescriptionBinding(view);
              }
              throw new IllegalArgumentException("The tag for viewpager_servicesetting_shop_data is invalid. Received: " + tag);
            // The label 50+50+50+26 = 176 is the highest index in the table, and (176 - 1) / 50 =
            // 3 brings viewpager_sign_welcome_data to this last case.
            case  50+50+50+26:
              if ("layout/viewpager_sign_welcome_data_0".equals(tag)) {
                return new k2.ViewpagerSignWelcomeBinding(view);
              }
              throw new IllegalArgumentException("The tag for viewpager_sign_welcome_data is invalid. Received: " + tag);
          }
      }
    }
    // Reached for ids absent from layoutIdLookup and after an inner switch breaks on its default.
    // In both cases no exception is thrown and the caller gets null.
    return null;
  }

  /**
   * Builds bindings for indices 1 to 50 in the same tag-then-construct pattern. Because it is
   * public and static it can be called without b; called that way with a null tag, every equals
   * test fails and the matching case throws IllegalArgumentException ending in "Received: null".
   * An index outside 1 to 50 matches no case and returns null.
   */
  public static ViewDataBinding bindFirstLayoutGroup(View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The case number is the dense index from layoutIdLookup, so case 1 here is
      // activity_artist_shop_setting_data and nothing else.
      case  1:
        if ("layout/activity_artist_shop_setting_data_0".equals(tag)) {
          return new ToolbarListBinding(view);
        }
        // The message names the expected layout, so a mismatch reports which layout the id claimed
        // and which tag the view actually carried.
        throw new IllegalArgumentException("The tag for activity_artist_shop_setting_data is invalid. Received: " + tag);
      case  2:
        if ("layout/activity_billing_address_list_data_0".equals(tag)) {
          return new AddressListBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_address_list_data is invalid. Received: " + tag);
      case  3:
        if ("layout/activity_cancel_membership_data_0".equals(tag)) {
          return new NoticeDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_membership_data is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_cancel_order_data_0".equals(tag)) {
          return new CancelOrderBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_order_data is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_change_servier_dialog_data_0".equals(tag)) {
          return new DeveloperSettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_change_servier_dialog_data is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_copy_data_0".equals(tag)) {
          return new PlainLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_copy_data is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_currency_setting_data_0".equals(tag)) {
          return new SelectionBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_currency_setting_data is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_delivery_tracking_data_0".equals(tag)) {
          return new DeliveryTrackingBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_tracking_data is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_event_entry_data_0".equals(tag)) {
          return new SurveyBinding4(view);
        }
        throw new IllegalArgumentException("The tag for activity_event_entry_data is invalid. Received: " + tag);
      case  10:
        if ("layout/activity_event_survey_data_0".equals(tag)) {
          return new SurveyBinding5(view);
        }
        throw new IllegalArgumentException("The tag for activity_event_survey_data is invalid. Received: " + tag);
      case  11:
        if ("layout/activity_exchange_delivery_tracking_data_0".equals(tag)) {
          return new DeliveryTrackingBinding3(view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_delivery_tracking_data is invalid. Received: " + tag);
      case  12:
        if ("layout/activity_exchange_detail_data_0".equals(tag)) {
          return new ExchangeDetailBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_detail_data is invalid. Received: " + tag);
      case  13:
        if ("layout/activity_exchange_order_data_0".equals(tag)) {
          return new ExchangeOrderBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_order_data is invalid. Received: " + tag);
      case  14:
        if ("layout/activity_helpcenter_data_0".equals(tag)) {
          return new app.databinding.WebViewerBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_helpcenter_data is invalid. Received: " + tag);
      case  15:
        if ("layout/activity_language_setting_data_0".equals(tag)) {
          return new SelectOptionBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_language_setting_data is invalid. Received: " + tag);
      case  16:
        if ("layout/activity_lottery_guide_data_0".equals(tag)) {
          return new WebViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_lottery_guide_data is invalid. Received: " + tag);
      // Index 17, activity_main_data. Its tag must be exactly "layout/activity_main_data_0"; a tag
      // with another suffix number, such as _1, fails this equals test.
      case  17:
        if ("layout/activity_main_data_0".equals(tag)) {
          return new MainBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_main_data is invalid. Received: " + tag);
      case  18:
        if ("layout/activity_maintenance_data_0".equals(tag)) {
          return new WebMessageBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_data is invalid. Received: " + tag);
      case  19:
        if ("layout/activity_my_mynx_tab_data_0".equals(tag)) {
          return new TabPagerBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_my_mynx_tab_data is invalid. Received: " + tag);
      case  20:
        if ("layout/activity_my_order_sheet_list_data_0".equals(tag)) {
          return new OrderSheetBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_sheet_list_data is invalid. Received: " + tag);
      case  21:
        if ("layout/activity_my_refund_exchagne_sheet_list_data_0".equals(tag)) {
          return new OrderSheetBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_my_refund_exchagne_sheet_list_data is invalid. Received: " + tag);
      case  22:
        if ("layout/activity_notification_setting_data_0".equals(tag)) {
          return new NotificationsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting_data is invalid. Received: " + tag);
      case  23:
        if ("layout/activity_notification_setting_detail_data_0".equals(tag)) {
          return new NotificationSettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting_detail_data is invalid. Received: " + tag);
      case  24:
        if ("layout/activity_order_data_0".equals(tag)) {
          return new WebViewBinding3(view);
        }
        throw new IllegalArgumentException("The tag for activity_order_data is invalid. Received: " + tag);
      case  25:
        if ("layout/activity_order_detail_data_0".equals(tag)) {
          return new OrderDetailBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail_data is invalid. Received: " + tag);
      case  26:
        if ("layout/activity_order_filter_data_0".equals(tag)) {
          return new OrderFilterBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_order_filter_data is invalid. Received: " + tag);
      case  27:
        if ("layout/activity_photo_guideline_data_0".equals(tag)) {
          return new ProductDescriptionBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_guideline_data is invalid. Received: " + tag);
      // Index 28, activity_pod_editor_data, is the only case in this method built by hand rather
      // than with a one-argument constructor.
      case  28:
        if ("layout/activity_pod_editor_data_0".equals(tag)) {
          // A one-slot mapBindings call supplies slot 0, which is cast to WebView and passed
          // straight to the constructor without a local variable.
          WebViewBinding4 binding = new WebViewBinding4(null, view, (WebView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
          // Sets every dirty bit so that all of the binding's expressions are pending.
          binding.dirtyFlags = -1L;
          // Clears the plain tag on the binding's webView field, after the local tag has already
          // been compared.
          binding.webView.setTag(null);
          // Puts the binding under the R.id.dataBinding key so it can be fetched from view later.
          view.setTag(R.id.dataBinding, binding);
          // invalidateAll is called only after the binding is stored on the view.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_pod_editor_data is invalid. Received: " + tag);
      case  29:
        if ("layout/activity_pod_preview_data_0".equals(tag)) {
          return new PodDescriptionBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_pod_preview_data is invalid. Received: " + tag);
      case  30:
        if ("layout/activity_raffle_entry_data_0".equals(tag)) {
          return new SurveyLanguageBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_raffle_entry_data is invalid. Received: " + tag);
      case  31:
        if ("layout/activity_raffle_survey_data_0".equals(tag)) {
          return new SurveyBinding3(view);
        }
        throw new IllegalArgumentException("The tag for activity_raffle_survey_data is invalid. Received: " + tag);
      case  32:
        if ("layout/activity_register_billing_address_data_0".equals(tag)) {
          return new RegisterAddressBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_register_billing_address_data is invalid. Received: " + tag);
      case  33:
        if ("layout/activity_register_shipping_data_0".equals(tag)) {
          return new ShippingRegisterBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_register_shipping_data is invalid. Received: " + tag);
      case  34:
        if ("layout/activity_register_shipping_sender_data_0".equals(tag)) {
          return new ContactInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_register_shipping_sender_data is invalid. Received: " + tag);
      case  35:
        if ("layout/activity_reminder_data_0".equals(tag)) {
          return new PushSettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_reminder_data is invalid. Received: " + tag);
      case  36:
        if ("layout/activity_dradetix_data_0".equals(tag)) {
          return new ReturnDeliveryTrackingBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_dradetix_data is invalid. Received: " + tag);
      case  37:
        if ("layout/activity_return_detail_data_0".equals(tag)) {
          return new ReturnDetailItemsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_return_detail_data is invalid. Received: " + tag);
      case  38:
        if ("layout/activity_return_order_data_0".equals(tag)) {
          return new ReturnOrderBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_return_order_data is invalid. Received: " + tag);
      case  39:
        if ("layout/activity_rewards_data_0".equals(tag)) {
          return new RecyclerToolbarBinding3(view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards_data is invalid. Received: " + tag);
      case  40:
        if ("layout/activity_search_address_japan_data_0".equals(tag)) {
          return new AddressSearchBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_search_address_japan_data is invalid. Received: " + tag);
      case  41:
        if ("layout/activity_search_address_korea_data_0".equals(tag)) {
          return new AddressSearchBinding3(view);
        }
        throw new IllegalArgumentException("The tag for activity_search_address_korea_data is invalid. Received: " + tag);
      case  42:
        if ("layout/activity_search_address_us_data_0".equals(tag)) {
          return new AddressSearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_search_address_us_data is invalid. Received: " + tag);
      case  43:
        if ("layout/activity_search_country_data_0".equals(tag)) {
          return new CountrySearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_search_country_data is invalid. Received: " + tag);
      case  44:
        if ("layout/activity_select_shipping_country_data_0".equals(tag)) {
          return new CountrySearchBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_select_shipping_country_data is invalid. Received: " + tag);
      case  45:
        if ("layout/activity_servicesetting_data_0".equals(tag)) {
          return new ViewPagerProgressBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_servicesetting_data is invalid. Received: " + tag);
      case  46:
        if ("layout/activity_shipping_address_list_data_0".equals(tag)) {
          return new ShippingAddressListBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_address_list_data is invalid. Received: " + tag);
      case  47:
        if ("layout/activity_shipping_address_list_for_billing_data_0".equals(tag)) {
          return new ShippingAddressBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_address_list_for_billing_data is invalid. Received: " + tag);
      case  48:
        if ("layout/activity_shipping_country_data_0".equals(tag)) {
          return new ShippingCostBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_country_data is invalid. Received: " + tag);
      case  49:
        if ("layout/activity_shipping_sender_list_data_0".equals(tag)) {
          return new SyvaZaListBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_sender_list_data is invalid. Received: " + tag);
      // Index 50 is the last case handled by this method. Index 51 belongs to
      // bindSecondLayoutGroup.
      case  50:
        if ("layout/activity_shop_checkout_data_0".equals(tag)) {
          return new CheckoutBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_checkout_data is invalid. Received: " + tag);
    }
      // Returned for any index outside 1 to 50, which b never passes here but a direct caller
      // might.
      return null;
  }
  /**
   * Builds bindings for indices 51 to 100, with the same contract as bindFirstLayoutGroup. A null
   * tag from a direct caller throws IllegalArgumentException, and an index outside this range
   * returns null.
   */
  public static ViewDataBinding bindSecondLayoutGroup(View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, activity_shop_detail_data, is the first in block 1, since (51 - 1) / 50 = 1.
      case  51:
        if ("layout/activity_shop_detail_data_0".equals(tag)) {
          return new ShopDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_detail_data is invalid. Received: " + tag);
      case  52:
        if ("layout/activity_shop_detail_image_list_data_0".equals(tag)) {
          return new app.databinding.ImageSliderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_detail_image_list_data is invalid. Received: " + tag);
      case  53:
        if ("layout/activity_shop_select_artist_data_0".equals(tag)) {
          return new SelectArtistBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_select_artist_data is invalid. Received: " + tag);
      case  54:
        if ("layout/activity_shop_tab_data_0".equals(tag)) {
          return new app.databinding.ShopCategoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_tab_data is invalid. Received: " + tag);
      case  55:
        if ("layout/activity_survey_data_0".equals(tag)) {
          return new RecyclerToolbarBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_data is invalid. Received: " + tag);
      case  56:
        if ("layout/activity_survey_entry_data_0".equals(tag)) {
          return new SurveyBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_entry_data is invalid. Received: " + tag);
      case  57:
        if ("layout/activity_survey_entry_qrcode_data_0".equals(tag)) {
          return new SurveyBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_entry_qrcode_data is invalid. Received: " + tag);
      case  58:
        if ("layout/activity_terms_n_policy_data_0".equals(tag)) {
          return new InformationBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_n_policy_data is invalid. Received: " + tag);
      case  59:
        if ("layout/activity_thank_you_data_0".equals(tag)) {
          return new OrderCompleteBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_thank_you_data is invalid. Received: " + tag);
      case  60:
        if ("layout/activity_txt_raffle_guide_data_0".equals(tag)) {
          return new WebPageBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_txt_raffle_guide_data is invalid. Received: " + tag);
      case  61:
        if ("layout/activity_web_data_0".equals(tag)) {
          return new WebViewBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_web_data is invalid. Received: " + tag);
      case  62:
        if ("layout/fragment_cart_data_0".equals(tag)) {
          return new CartShippingBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_data is invalid. Received: " + tag);
      case  63:
        if ("layout/fragment_copy_data_0".equals(tag)) {
          return new CopyBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_copy_data is invalid. Received: " + tag);
      case  64:
        if ("layout/fragment_exchange_order_state1_data_0".equals(tag)) {
          return new StateRecyclerBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_order_state1_data is invalid. Received: " + tag);
      case  65:
        if ("layout/fragment_exchange_order_state2_data_0".equals(tag)) {
          return new ExchangeReasonBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_order_state2_data is invalid. Received: " + tag);
      case  66:
        if ("layout/fragment_dradezo_data_0".equals(tag)) {
          return new app.databinding.ExchangeOrderBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dradezo_data is invalid. Received: " + tag);
      case  67:
        if ("layout/fragment_more_data_0".equals(tag)) {
          return new SettingsInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_data is invalid. Received: " + tag);
      case  68:
        if ("layout/fragment_my_data_0".equals(tag)) {
          return new app.databinding.MyListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_data is invalid. Received: " + tag);
      // Index 69, fragment_my_nx_data, is assembled from two mapped views.
      case  69:
        if ("layout/fragment_my_nx_data_0".equals(tag)) {
          // The two slots come from StickyRecyclerBinding.viewsWithIds: slot 0 holds the
          // SwipeRefreshLayout and slot 1 the StickyHeaderRecyclerView.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, StickyRecyclerBinding.viewsWithIds);
          StickyHeaderRecyclerView recyclerView = (StickyHeaderRecyclerView) bindings[1];
          SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
          // The constructor takes recyclerView (slot 1) before swipeRefreshLayout (slot 0), the
          // reverse of slot order.
          StickyRecyclerBinding binding = new StickyRecyclerBinding(null, view, recyclerView, swipeRefreshLayout);
          binding.dirtyFlags = -1L;
          // Clears the plain tag on the binding's swipeRefreshLayout field, which holds the slot-0
          // view.
          binding.swipeRefreshLayout.setTag(null);
          // Registers the binding on the root under R.id.dataBinding before invalidateAll runs.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_my_nx_data is invalid. Received: " + tag);
      case  70:
        if ("layout/fragment_return_order_state1_data_0".equals(tag)) {
          return new StateListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_order_state1_data is invalid. Received: " + tag);
      case  71:
        if ("layout/fragment_return_order_state2_data_0".equals(tag)) {
          return new ReturnOrderReasonBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_order_state2_data is invalid. Received: " + tag);
      case  72:
        if ("layout/fragment_return_order_state3_data_0".equals(tag)) {
          return new ReturnOrderBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_order_state3_data is invalid. Received: " + tag);
      case  73:
        if ("layout/fragment_shop_data_0".equals(tag)) {
          return new ShopMainBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_data is invalid. Received: " + tag);
      case  74:
        if ("layout/fragment_shop_detail_option_data_0".equals(tag)) {
          return new ProductOptionBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_detail_option_data is invalid. Received: " + tag);
      case  75:
        if ("layout/fragment_shop_list_data_0".equals(tag)) {
          return new SubcategoryBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_list_data is invalid. Received: " + tag);
      case  76:
        if ("layout/view_agree_policy_item_data_0".equals(tag)) {
          return new AgreePolicyItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_agree_policy_item_data is invalid. Received: " + tag);
      case  77:
        if ("layout/view_card_information_data_0".equals(tag)) {
          return new InformationListBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_card_information_data is invalid. Received: " + tag);
      case  78:
        if ("layout/view_cart_shipping_group_data_0".equals(tag)) {
          return new app.databinding.CheckoutSummaryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_cart_shipping_group_data is invalid. Received: " + tag);
      // Index 79, view_default_input_dialog_data, maps three slots by InputBinding.viewIdMap.
      case  79:
        if ("layout/view_default_input_dialog_data_0".equals(tag)) {
          // Slot 0 must be a ConstraintLayout, slot 1 a BeNXTextView and slot 2 a BeNXEditText, or
          // the casts below throw ClassCastException.
          Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, InputBinding.viewIdMap);
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          BeNXTextView titleView = (BeNXTextView) bindings[1];
          BeNXEditText inputText = (BeNXEditText) bindings[2];
          // Only rootLayout (slot 0) is handed to the constructor.
          InputBinding binding = new InputBinding(null, view, rootLayout);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) binding.contentView).setTag(null);
          // Stores the binding under R.id.dataBinding before invalidateAll, as in the other
          // hand-built cases.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_default_input_dialog_data is invalid. Received: " + tag);
      case  80:
        if ("layout/view_delivery_tracking_data_0".equals(tag)) {
          return new DeliveryStatusBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_delivery_tracking_data is invalid. Received: " + tag);
      case  81:
        if ("layout/view_description_data_0".equals(tag)) {
          return new GuideTitleDescriptionBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_description_data is invalid. Received: " + tag);
      case  82:
        if ("layout/view_exchange_order_item_data_0".equals(tag)) {
          return new ProductItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_exchange_order_item_data is invalid. Received: " + tag);
      case  83:
        if ("layout/view_dradezo_address_data_0".equals(tag)) {
          return new AddressInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_dradezo_address_data is invalid. Received: " + tag);
      case  84:
        if ("layout/view_dradezo_reason_data_0".equals(tag)) {
          return new ReviewPhotosBinding2(view);
        }
        throw new IllegalArgumentException("The tag for view_dradezo_reason_data is invalid. Received: " + tag);
      case  85:
        if ("layout/view_exchange_order_state_header_data_0".equals(tag)) {
          return new ExchangeOrderStateHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_exchange_order_state_header_data is invalid. Received: " + tag);
      case  86:
        if ("layout/view_menubar_data_0".equals(tag)) {
          return new TabBarBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_menubar_data is invalid. Received: " + tag);
      case  87:
        if ("layout/view_my_mynx_activity_data_0".equals(tag)) {
          return new SurveyItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_mynx_activity_data is invalid. Received: " + tag);
      case  88:
        if ("layout/view_my_mynx_activity_date_data_0".equals(tag)) {
          return new DateItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_mynx_activity_date_data is invalid. Received: " + tag);
      case  89:
        if ("layout/view_my_mynx_activity_section_data_0".equals(tag)) {
          return new SectionFilterBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_mynx_activity_section_data is invalid. Received: " + tag);
      case  90:
        if ("layout/view_my_mynx_cash_header_data_0".equals(tag)) {
          return new CashDescriptionBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_mynx_cash_header_data is invalid. Received: " + tag);
      case  91:
        if ("layout/view_my_mynx_emblem_data_0".equals(tag)) {
          return new EmblemVideoBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_mynx_emblem_data is invalid. Received: " + tag);
      case  92:
        if ("layout/view_my_mynx_reward_data_0".equals(tag)) {
          return new EmblemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_mynx_reward_data is invalid. Received: " + tag);
      case  93:
        if ("layout/view_my_mynx_reward_grid_data_0".equals(tag)) {
          return new NXRewardBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_mynx_reward_grid_data is invalid. Received: " + tag);
      case  94:
        if ("layout/view_my_mynx_reward_header_data_0".equals(tag)) {
          return new RewardItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_mynx_reward_header_data is invalid. Received: " + tag);
      case  95:
        if ("layout/view_my_order_cancel_items_data_0".equals(tag)) {
          return new OrderItemBinding3(view);
        }
        throw new IllegalArgumentException("The tag for view_my_order_cancel_items_data is invalid. Received: " + tag);
      case  96:
        if ("layout/view_my_order_cancel_reason_data_0".equals(tag)) {
          return new MyOrderCancelReasonBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_order_cancel_reason_data is invalid. Received: " + tag);
      case  97:
        if ("layout/view_my_order_data_0".equals(tag)) {
          return new PreOrderItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_order_data is invalid. Received: " + tag);
      case  98:
        if ("layout/view_my_order_detail_items_data_0".equals(tag)) {
          return new DeliveryDateBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_order_detail_items_data is invalid. Received: " + tag);
      case  99:
        if ("layout/view_my_order_detail_product_data_0".equals(tag)) {
          return new ReturnOrderItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_order_detail_product_data is invalid. Received: " + tag);
      // Index 100 is the last case of this method, since (100 - 1) / 50 = 1. Index 101 is handled
      // inline in b.
      case  100:
        if ("layout/view_my_order_detail_product_gift_data_0".equals(tag)) {
          return new OrderStatusBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_my_order_detail_product_gift_data is invalid. Received: " + tag);
    }
      // Returned for any index outside 51 to 100, which only a direct caller can pass.
      return null;
  }
  /**
   * Handles an array of views with the same table lookup and null-tag check as b, but never builds
   * a binding. It returns null for an empty array, for an unregistered id and for a registered id
   * whose first view has a tag. It throws RuntimeException only when the id is registered and
   * views[0] has no tag.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // The length check comes before views[0] is read, so a zero-length array returns null instead
    // of throwing ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
        return null;
    }
    // The same lookup as in b: 0 means layoutId was never registered, and the tag check is
    // skipped.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; views after index 0 are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }
}
