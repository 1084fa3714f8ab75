package app.shop2

/**
 * The home's floating banner and ended-shop view hand their clicks to this (ShopBinder).
 */
interface ShopBinding
