// Stand-in for the UC game SDK (cn.uc.gamesdk), which no registry serves: thrown when the float button cannot be created or is shown before it was.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
