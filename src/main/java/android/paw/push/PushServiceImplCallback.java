package android.paw.push;

/**
 * Handed from the push service to its implementation and on to the message receiver.
 */
public interface PushServiceImplCallback {
}
