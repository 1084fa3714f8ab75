package co.valmetro.weply.databinding

/** The binding of view_shop_detail_benefit_goods_information_data (a sale's free gifts). */
typealias ViewShopDetailBenefitGoodsInformationDataBinding = app.databinding.LinearLayoutBaseBinding
