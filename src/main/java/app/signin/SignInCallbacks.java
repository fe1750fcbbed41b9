/*
 * Binder interface with a single callback that receives a SignInResponse.
 */
package app.signin;

import android.os.IInterface;

public interface SignInCallbacks  extends IInterface {

  public void onResponse(SignInResponse response)  ;
}
