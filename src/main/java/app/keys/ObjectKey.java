package app.keys;

import W1.f_2;

import java.security.MessageDigest;

import r2.k_2;

/**
 * The key's identity is the wrapped object: equals and hashCode delegate to it.
 */
public final class ObjectKey implements f_2 {
  private final Object object;

  public ObjectKey(Object object) {
    this.object = k_2.d(object);
  }

  @Override
  public void a(MessageDigest messageDigest) {
    // Digest bytes come from toString, so the digest is only as stable as the object's toString.
    messageDigest.update(object.toString().getBytes(f_2.a));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      // Only another ObjectKey can be equal, and the wrapped objects are what get compared.
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
