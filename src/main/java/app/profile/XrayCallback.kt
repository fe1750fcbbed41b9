package app.profile

/**
 * Callbacks a bound client registers on the Xray service's binder (service.ServiceBinder).
 */
interface XrayCallback {
    fun notifyList(list: List<String>)
    fun onState(state: Int, message: String)
    fun onMessage(message: String)
    /**
     * message may be null here, unlike in the other callbacks.
     */
    fun onServiceAlert(type: Int, message: String?)
    fun onServiceWriteLog(message: String)
}
