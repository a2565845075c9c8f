// Stand-in for the Wandoujia pay SDK (com.wandoujia.sdk.plugin.paydef), which no registry serves: a signed-in account.
package com.wandoujia.sdk.plugin.paydef;

public class User {
	private final Long mUid;
	private final String mNick;
	private final String mToken;

	public User(Long uid, String nick, String token) {
		mUid = uid;
		mNick = nick;
		mToken = token;
	}

	public Long getUid() {
		return mUid;
	}

	public String getNick() {
		return mNick;
	}

	public String getToken() {
		return mToken;
	}

	@Override
	public String toString() {
		return "User{uid=" + mUid + ", nick=" + mNick + "}";
	}
}
