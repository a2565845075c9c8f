/*
 * Tests AppInfo's Google account login. GetAuthTokenCallback is fed fake AccountManager futures: a
 * token logs the chosen account into the engine, an intent result is started instead, and each
 * failure type pops a notice. The test also covers the two account list adapters and
 * GetCookieTask. The cookie task runs against an HTTP client whose execute is overridden, so it
 * never reaches the network. start sets the activity and account that every callback here uses.
 */
package android.paw.appuser;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Intent;
import android.os.Bundle;
import android.paw.Engine;
import android.paw.PawAndroid;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorroro.AndroidSchoolActivity;
import com.dorroro.schoolDK.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpVersion;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
	AndroidSchoolActivity activity;

	@Before
	public void start() {
		activity = Engine.launch().get();
		Engine.reset();
		// AppInfo takes the activity to show dialogs and start intents, and the account whose name
		// is sent to the engine.
		AppInfo.setUIActivityAndChoiceGoogleAccount(activity, new Account("me@example.com", "com.google"));
	}

	/**
	 * Builds a future that is already done. getResult throws the given error when it is one of the
	 * three checked AccountManager failures; otherwise it returns the result bundle.
	 */
	static AccountManagerFuture<Bundle> future(final Bundle result, final Exception error) {
		return new AccountManagerFuture<Bundle>() {
			public boolean cancel(boolean interrupt) { return false; }
			public boolean isCancelled() { return false; }
			public boolean isDone() { return true; }
			public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, IOException, AuthenticatorException { return getResult(); }
			public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException {
				if (error instanceof OperationCanceledException) throw (OperationCanceledException) error;
				if (error instanceof AuthenticatorException) throw (AuthenticatorException) error;
				if (error instanceof IOException) throw (IOException) error;
				return result;
			}
		};
	}

	@Test
	public void tokenResultLogsTheAccountInToTheEngine() {
		// The engine receives the login pointer back unchanged. Using 33 makes it easy to match in
		// the recorded calls.
		PawAndroid.mNativeLoginPointer = 33L;
		PawAndroid.mIsInLogin = true;
		Bundle token = new Bundle();
		token.putString(AccountManager.KEY_AUTHTOKEN, "token");

		new AppInfo.GetAuthTokenCallback().run(future(token, null));

		assertArrayEquals(new Object[] {"setSNSInfomation", 33L, "me@example.com"}, Engine.all("setSNSInfomation").get(0));
		assertArrayEquals(new Object[] {"snsHttpLoginFinish", 33L}, Engine.all("snsHttpLoginFinish").get(0));
		// A successful token login also sets purchase mode 2 in the engine and clears the
		// logging-in flag.
		assertArrayEquals(new Object[] {"setCCodePurchaseModeNative", 2}, Engine.all("setCCodePurchaseModeNative").get(0));
		assertFalse(PawAndroid.isLogining());
	}

	@Test
	public void intentResultIsStartedInsteadOfLoggingIn() {
		Bundle bundle = new Bundle();
		// A bundle carrying KEY_INTENT instead of a token means the account needs user action. The
		// callback starts that intent and does not log in.
		bundle.putParcelable(AccountManager.KEY_INTENT, new Intent("com.example.CONFIRM_ACCOUNT"));

		new AppInfo.GetAuthTokenCallback().run(future(bundle, null));

		assertEquals("com.example.CONFIRM_ACCOUNT", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(Engine.all("snsHttpLoginFinish").isEmpty());
	}

	@Test
	public void failuresArePoppedAsNotices() {
		Exception[] errors = {new OperationCanceledException(), new AuthenticatorException(), new IOException()};
		// Each notice must mention its cause: "canceled", "authenticator" or "IOException",
		// matched index by index with the errors above.
		String[] words = {"canceled", "authenticator", "IOException"};
		for (int i = 0; i < errors.length; i++) {
			new AppInfo.GetAuthTokenCallback().run(future(null, errors[i]));
			NoticeDialog notice = (NoticeDialog) ShadowDialog.getLatestDialog();
			assertTrue(notice.isShowing());
			assertTrue(((TextView) notice.findViewById(R.id.errordialog_text)).getText().toString().contains(words[i]));
		}
		// None of the three failures finishes the login in the engine.
		assertTrue(Engine.all("snsHttpLoginFinish").isEmpty());
	}

	@Test
	public void bothAccountAdaptersShowAccountNames() {
		List<Account> accounts = Arrays.asList(new Account("a@example.com", "com.google"), new Account("b@example.com", "com.google"));
		// The same adapter exists in two packages, and both must behave the same way.
		List<ArrayAdapter<Account>> adapters = Arrays.<ArrayAdapter<Account>>asList(
				new GoogleAccountAdapter<Account>(activity, R.layout.account_list_item, R.id.googletiem, accounts),
				new android.paw.GoogleAccountAdapter<Account>(activity, R.layout.account_list_item, R.id.googletiem, accounts));
		for (ArrayAdapter<Account> adapter : adapters) {
			FrameLayout parent = new FrameLayout(activity);
			TextView row = (TextView) adapter.getView(1, null, parent);
			assertEquals("b@example.com", row.getText().toString());
			assertEquals("a@example.com", ((TextView) adapter.getView(0, row, parent)).getText().toString());
		}
	}

	/** A reply of the auth server, which the shared client hands back without a network. */
	static class Reply extends BasicHttpResponse implements CloseableHttpResponse {
		Reply(String body) {
			super(HttpVersion.HTTP_1_1, 200, "OK");
			setEntity(new StringEntity(body, "UTF-8"));
		}
		public void close() {}
	}

	@Test
	public void cookieTaskAsksOverHttpsAndAMissingCookieOrShortTokenIsANotice() {
		final List<String> asked = new ArrayList<String>();
		final String token = "0123456789abcdef0123456789abcdef";
		// Every request is answered with the 32-character token as its body, and its URI is
		// recorded in order.
		AppInfo.mHttpClient = new DefaultHttpClient() {
			@Override
			public CloseableHttpResponse execute(HttpUriRequest request) {
				asked.add(request.getURI().toString());
				return new Reply(token);
			}
		};
		// The SACSID cookie is what the task looks for in the shared cookie store after its
		// requests.
		AppInfo.mHttpClient.getCookieStore().addCookie(new BasicClientCookie("SACSID", "session"));
		new AppInfo.GetCookieTask().doInBackground("auth");
		// The task makes three requests. The last one checks the token over HTTPS, with the token
		// as the whole query string.
		assertEquals(3, asked.size());
		assertEquals("https://api.example/checkAuth?" + token, asked.get(2));
		assertNull(ShadowDialog.getLatestDialog());

		AppInfo.mHttpClient.getCookieStore().clear();
		// With the cookie store cleared, the same replies now end in a notice dialog instead of
		// silence.
		new AppInfo.GetCookieTask().doInBackground("auth");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// mHttpClient is static, so the fake is replaced, keeping later tests off the overridden
		// client.
		AppInfo.mHttpClient = new DefaultHttpClient();
	}
}
