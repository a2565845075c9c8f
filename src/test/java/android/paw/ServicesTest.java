/*
 * Tests the third-party services the activity wires up. The Flurry analytics session must stop
 * with the activity and restart with its key. Push tags set or deleted by the engine must reach
 * the Baidu PushManager. AnlyticsService must do nothing when its config is null or names a class
 * that does not exist. Each test drives the same activity controller from Engine.launch.
 */
package android.paw;

import android.paw.analytics.AnlyticsConfig;
import android.paw.analytics.AnlyticsService;
import android.paw.analytics.a_flurry.FlurryConfig;

import com.baidu.android.pushservice.PushManager;
import com.dorroro.AndroidSchoolActivity;
import com.flurry.android.FlurryAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	ActivityController<AndroidSchoolActivity> controller;

	@Before
	public void start() {
		controller = Engine.launch();
	}

	@Test
	public void analyticsSessionStartsAgainWithTheKeyAfterAStop() {
		// Pausing and stopping the activity ends the analytics session. Restarting and resuming
		// must open it again with the configured key.
		controller.pause().stop();
		assertFalse(FlurryAgent.isSessionActive());
		controller.restart().resume();
		assertTrue(FlurryAgent.isSessionActive());
		assertEquals("YOUR_API_KEY", FlurryAgent.getSessionKey());
	}

	@Test
	public void engineTagsAreSetAndDeleted() {
		PawAndroid.setTags(new String[] {"level10", "vip"});
		assertTrue(PushManager.getTags().containsAll(Arrays.asList("level10", "vip")));
		PawAndroid.deleteTags(new String[] {"vip"});
		assertTrue(PushManager.getTags().contains("level10"));
		assertFalse(PushManager.getTags().contains("vip"));
		// Removes the tag this test left behind so that it does not stay in PushManager.
		PawAndroid.deleteTags(new String[] {"level10"});
	}

	@Test
	public void analyticsWithoutAConfigOrAClassToMakeDoesNothing() {
		FlurryConfig missing = new FlurryConfig();
		// The configured main class name does not exist, so AnlyticsService has no class to
		// instantiate.
		missing.mAnlyticsMainClass = "android.paw.analytics.a_flurry.Missing";
		for (AnlyticsConfig config : new AnlyticsConfig[] {missing, null}) {
			// Both configs are tried: one naming the missing class and a null one. Neither start
			// nor stop may throw.
			AnlyticsService analytics = new AnlyticsService(config, controller.get());
			analytics.startAnlytics();
			analytics.stopAnlytics();
		}
		// The session opened by the launch is still active. The failed services neither started
		// nor stopped anything.
		assertTrue(FlurryAgent.isSessionActive());
	}
}
