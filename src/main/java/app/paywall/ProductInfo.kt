package app.paywall

/** A Pro product and its shown price. */
data class ProductInfo(val id: String, val priceLabel: String?)
