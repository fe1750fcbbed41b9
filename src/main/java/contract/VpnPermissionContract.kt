package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks for the VPN permission. The result is true when the permission was refused, false when it
 * is held (at once when it was granted before).
 */
class VpnPermissionContract : ActivityResultContract<Void?, Boolean>() {
    private var prepareIntent: Intent? = null

    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
        prepareIntent = VpnService.prepare(context)
        // Null from prepare means the permission is already held: no screen is shown and the
        // result is false at once.
        return if (prepareIntent == null) SynchronousResult(false) else null
    }

    override fun createIntent(context: Context, input: Void?): Intent =
        prepareIntent ?: VpnService.prepare(context) ?: Intent()

    /**
     * Any result except OK, a cancel included, counts as refused.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode != Activity.RESULT_OK
}
