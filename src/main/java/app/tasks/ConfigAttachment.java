package app.tasks;

/**
 * Attachment slot that the ExecutorConfig constructor takes; no config keeps one.
 */
public interface ConfigAttachment {
}
