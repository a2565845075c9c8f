// Stand-in for the 91 platform SDK (com.nd.commplatform.entry), which no registry serves: the login states.
package com.nd.commplatform.entry;

public enum NdLoginStatus {
	UnLogin,
	AccountLogin
}
