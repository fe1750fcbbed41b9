// Stand-in for the chat SDK's SalesIQResult: the outcome of a repository call, its data or its error.
package com.zoho.livechat.android.modules.common.result

sealed class SalesIQResult<T>(val data: T?) {
    class Success<T>(data: T) : SalesIQResult<T>(data)
    class Error<T>(val exception: Throwable) : SalesIQResult<T>(null)
}
