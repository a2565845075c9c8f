/*
 * Holds shared state for Google account sign-in and the HTTP session that follows it: the UI
 * activity, the chosen account and one static HTTP client whose cookie store is reused by both
 * tasks. GetAuthTokenCallback receives the account manager result and either launches the intent
 * the authenticator asks for or reports a finished login to the native layer. GetCookieTask trades
 * an auth token for a session cookie in three requests, and AuthenticatedRequestTask sends later
 * GETs through the same client, so the stored cookies go along.
 */
package android.paw.appuser;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.paw.PawAndroid;

import com.dorroro.AndroidSchoolActivity;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class AppInfo
{
	/**
	 * Shared by both tasks, so cookies set during login are sent with later requests.
	 */
	public static DefaultHttpClient mHttpClient = new DefaultHttpClient();
	public static AndroidSchoolActivity mUIAct;
	public static Account mChoiceGoogleAccount; 
	
	/**
	 * Must run before the callback does, since the callback reads both fields; the activity must
	 * be an AndroidSchoolActivity or the cast throws.
	 */
	public static void setUIActivityAndChoiceGoogleAccount( Activity act, Account account ) {
		mUIAct = (AndroidSchoolActivity) act ;
		mChoiceGoogleAccount = account ;
	}
	
	public static class GetAuthTokenCallback implements AccountManagerCallback<Bundle>
	{
		public void run(AccountManagerFuture<Bundle> result)
		{
			try
			{
				Bundle bundle = result.getResult();
				// A non-null intent means the authenticator needs the user to act, so that intent
				// is started instead of finishing the login.
				Intent intent = (Intent)bundle.get( AccountManager.KEY_INTENT );
				if (intent != null)
				{
					mUIAct.startActivity(intent);
				}
				else
				{
					// The login is completed in this order: the account name goes to native code,
					// the native login is finished, the purchase mode is set by the ordinal of the
					// Google type, then setLoginingFinish is called.
					PawAndroid.setSNSInfomation( PawAndroid.mNativeLoginPointer, mChoiceGoogleAccount.name );
					PawAndroid.snsHttpLoginFinish( PawAndroid.mNativeLoginPointer );
					PawAndroid.setCCodePurchaseMode( PawAndroid.IN_APP_PURCHASE_TYPE.PT_GOOGLE.ordinal() );
					PawAndroid.setLoginingFinish();
				}
			}
			catch (OperationCanceledException e) 
			{
				// Each failure is shown to the user as a notice, and the login steps above are not
				// run.
				String messege = "request was canceled for any reason";
				PawAndroid.popNotice(messege);
			}
			catch (AuthenticatorException e)
			{
				String messege = "there was an error communicating with the authenticator or if the authenticator returned an invalid response";
				PawAndroid.popNotice(messege);
			}
			catch (IOException e)
			{
				String messege = "an IOException while communicating with the authentication server";
				PawAndroid.popNotice(messege);
			}
		}
	}

	/**
	 * Starts the cookie exchange on a background task, using the token taken from the account
	 * manager bundle.
	 */
	protected static void onGetAuthToken(Bundle bundle) {
		String auth_token = bundle.getString(AccountManager.KEY_AUTHTOKEN);
		new GetCookieTask().execute(auth_token);
	}
	
	public static class GetCookieTask extends AsyncTask<String, Void, Boolean>
	{
		@Override
		protected Boolean doInBackground(String... tokens) {
			try
			{
				// Redirects are turned off so the login response is not followed to its continue
				// target; the finally block turns them back on because the client is shared.
				mHttpClient.getParams().setBooleanParameter(ClientPNames.HANDLE_REDIRECTS,false);
				
				HttpGet http_get = new HttpGet( "https://auth.example/_ah/login?continue=/authcreate&auth="
								+tokens[0]);
				HttpResponse http_response = mHttpClient.execute(http_get);
				// The body is consumed so the connection is released; only the cookies the
				// response set are used.
				EntityUtils.consume(http_response.getEntity());
				
				List<Cookie> cookies = mHttpClient.getCookieStore().getCookies();
				
				http_get = new HttpGet("https://auth.example/authcreate");
				// Only the first stored cookie's value is sent; an empty store throws
				// IndexOutOfBoundsException, caught below.
				http_get.setHeader("Cookie", cookies.get(0).getValue());
				http_response = mHttpClient.execute(http_get);
				HttpEntity entity = http_response.getEntity();
				byte[] responsesbytes = EntityUtils.toByteArray(entity);
				// The token is the first 32 characters of the body; a shorter body throws
				// StringIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException, so it
				// lands in the same catch.
				String googletoken = new String(responsesbytes).substring(0, 32);
					
				HttpGet check_auth_get = new HttpGet("https://api.example/checkAuth?"+googletoken);
				check_auth_get.setHeader("Cookie", cookies.get(0).getValue());
				http_response = mHttpClient.execute(check_auth_get);
				entity = http_response.getEntity();
				responsesbytes = EntityUtils.toByteArray(entity);
			}
			catch (ClientProtocolException e)
			{
				String messege = "GetCookieTask ClientProtocolException";
				PawAndroid.popNotice(messege);
			}
			catch (IOException e)
			{
				String messege = "GetCookieTask IOException";
				PawAndroid.popNotice(messege);
			}
			catch (IndexOutOfBoundsException e)
			{
				String messege = "GetCookieTask no session cookie or token";
				PawAndroid.popNotice(messege);
			}
			finally
			{
				mHttpClient.getParams().setBooleanParameter(ClientPNames.HANDLE_REDIRECTS,true);
			}
			return false;
		}
		
		@Override
		protected void onPostExecute(Boolean result)
		{
		}
	}

	public static class AuthenticatedRequestTask extends AsyncTask<String, Void, HttpResponse>
	{
		@Override
		protected HttpResponse doInBackground(String... urls)
		{
			try
			{
				HttpGet http_get = new HttpGet(urls[0]);
				HttpResponse http_response = mHttpClient.execute(http_get);
				// Buffered, so the shared client's connection is free for its next request.
				if (http_response.getEntity() != null)
					http_response.setEntity(new BufferedHttpEntity(http_response.getEntity()));
				// The entity was buffered above, so the caller can read the body after the
				// connection is released.
				return http_response;
			}
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			// Null is returned after a protocol or network error, once its stack trace is printed.
			return null;
		}

		@Override
		protected void onPostExecute(HttpResponse result) 
		{
		}
	}
}
