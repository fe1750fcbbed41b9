// Stand-in for the chat SDK's ktx helpers (com.zoho.salesiqembed.ktx), receiver form.
package com.zoho.salesiqembed.ktx

fun Any?.isNotNull(): Boolean = this != null

fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0

fun String?.toLongOrZero(): Long = this?.toLongOrNull() ?: 0L

fun String?.toLongOr(default: Long): Long = this?.toLongOrNull() ?: default
