package model

/**
 * One plan card of the premium screen: the store product id, its formatted price and its period
 * text ("1 Week", "1 Month", "3 Month", "6 Month", "1 Year").
 */
data class PlanItem(
    val planId: String?,
    val price: String?,
    val period: String?,
    var isSelected: Boolean = false
)
