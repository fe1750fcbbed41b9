/*
 * Round-trips the sign-in parcelables through their CREATORs and checks that the bytes written
 * before and after match. It then checks the fields read back and that the callbacks stub routes a
 * transaction to onResponse. bytes flattens one object; readBack writes it, rewinds the parcel and
 * rebuilds it with the given creator.
 */
package app.signin

import android.accounts.Account
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.zat
import com.google.android.gms.internal.base.zac
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInParcelsTest {

    private fun bytes(p: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        p.writeToParcel(parcel, 0)
        return parcel.marshall().also { parcel.recycle() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> readBack(p: T, creator: Parcelable.Creator<*>): T {
        val parcel = Parcel.obtain()
        p.writeToParcel(parcel, 0)
        // Rewinding is required because createFromParcel reads from the current position, which
        // sits at the end after writing.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel) as T
    }

    @Test
    fun eachParcelReadsBackThroughItsCreator() {
        val request = SignInRequest(1, zat(Account("a@example.com", "com.google"), 2, null))
        val response = SignInResponse(1, ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null)
        val result = SignInResultResponse(2, 7, Intent("sign.in"))
        val accounts = AccountListResponse(listOf("a@example.com", "b@example.com"), "token")
        for ((parcel, creator) in listOf(request to SignInRequest.CREATOR, response to SignInResponse.CREATOR,
                result to SignInResultResponse.CREATOR, accounts to AccountListResponse.CREATOR)) {
            // Equal bytes after writing, reading and writing again show that each field is read in
            // the order it was written.
            assertArrayEquals(bytes(parcel), bytes(readBack(parcel, creator)))
        }
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, readBack(response, SignInResponse.CREATOR).connectionResult.errorCode)
        // Each status is read back from a rebuilt object and compared with the constant the test
        // expects for that response type.
        assertEquals(Status.RESULT_CANCELED, readBack(result, SignInResultResponse.CREATOR).status)
        assertEquals(Status.RESULT_SUCCESS, readBack(accounts, AccountListResponse.CREATOR).status)
    }

    @Test
    fun callbacksStubDispatchesResponse() {
        val got = mutableListOf<SignInResponse>()
        val stub = object : SignInCallbacksStub() {
            override fun onResponse(response: SignInResponse) { got.add(response) }
        }
        val data = Parcel.obtain()
        // The interface token goes first so the stub's token check passes; the response follows
        // it.
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks")
        zac.zac(data, SignInResponse(1, ConnectionResult(ConnectionResult.SUCCESS), null))
        // Transaction code 8 reaches onResponse and returns true, while code 2 is reported as not
        // handled.
        assertTrue(stub.transact(8, data, Parcel.obtain(), 0))
        assertEquals(ConnectionResult.SUCCESS, got.single().connectionResult.errorCode)
        assertFalse(stub.transact(2, data, Parcel.obtain(), 0))
    }
}
