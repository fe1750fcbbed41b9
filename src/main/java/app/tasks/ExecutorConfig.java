/*
 * Holds a task executor's settings (a parallelism count, an enabled flag and an Executor), created
 * through the nested Builder. Equality and hashing depend only on those three values, so two
 * configs with the same settings compare equal and hash alike.
 */
package app.tasks;

import com.google.android.gms.common.internal.Objects;

import java.util.concurrent.Executor;

/**
 * Настройки исполнителя для выполнения задач.
 */
public class ExecutorConfig {

  public static class Builder {

    private int parallelism = 0;
    private boolean enabled;
    private Executor executor;

    /**
     * The fields start at parallelism 0, enabled false and executor null, and build copies
     * whatever they hold at call time.
     */
    public ExecutorConfig build() {
      return new ExecutorConfig(parallelism, enabled, executor, null, null);
    }

  }

  private final int parallelism;
  private final boolean enabled;
  private final Executor executor;

  ExecutorConfig(
      int parallelism, boolean enabled, Executor executor, ConfigExtension extension, ConfigAttachment attachment) {
    this.parallelism = parallelism;
    this.enabled = enabled;
    this.executor = executor;
  }

  public final int getParallelism() {
    return parallelism;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ExecutorConfig)) {
      return false;
    }
    ExecutorConfig other = (ExecutorConfig) obj;
    // Executors are compared with a null-safe equals, so two configs whose executors are both null
    // still match.
    return parallelism == other.parallelism
        && enabled == other.enabled
        && Objects.equal(executor, other.executor)
        && Objects.equal(null, null);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(parallelism, enabled, executor, null);
  }
}
