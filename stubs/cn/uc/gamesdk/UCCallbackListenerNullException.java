// Stand-in for the UC game SDK (cn.uc.gamesdk), which no registry serves: thrown when a listener argument is null.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
