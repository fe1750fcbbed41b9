package app.tasks;

/**
 * Extension slot that the ExecutorConfig constructor takes; no config keeps one.
 */
public interface ConfigExtension {
}
