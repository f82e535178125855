package app.util2;

/** How sending the stored events is retried; AppInfo hands out the one instance. */
public class RetryPolicy {
}
