// Stand-in for the Facebook Android SDK (com.facebook.android), which no registry serves in this version: an error Facebook answered.
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
