package app.keys;

import W1.f_2;

import java.security.MessageDigest;

/**
 * Adds no bytes to the digest. One shared instance serves every caller.
 */
public final class EmptySignature implements f_2 {

    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
