// Stand-in for the SmartFoxServer 2X API (com.smartfoxserver.v2.exceptions), which no registry serves: the error an event listener may throw.
package com.smartfoxserver.v2.exceptions;

public class SFSException extends Exception {
}
