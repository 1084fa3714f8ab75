package layoutparams

/** The layout params of a FlexboxLayout child, under the name the payment method logos use. */
typealias ItemLayoutParams = com.google.android.flexbox.FlexboxLayout.LayoutParams
