/*
 * Holds the shared helpers the other Robolectric tests use, and checks that launching the app
 * starts the common codebase and destroying the activity stops it. broadcastStates decodes, in
 * send order, every VCCB state broadcast the application has sent, and launch starts whichever
 * activity the manifest names as launcher, so tests don't hard-code its class.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	static List<VCCBControl.EVCCBState> broadcastStates()
	{
		Application app = RuntimeEnvironment.getApplication();
		List<VCCBControl.EVCCBState> states = new ArrayList<>();
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			if (VCCBControl.BROADCASTID_VCCB_STATE.equals(intent.getAction()))
				states.add(VCCBControl.EVCCBState.parse(intent.getIntExtra(VCCBControl.VALUE_CURRENT_VCCB_STATE, -1)));
		return states;
	}

	static ActivityController<? extends Activity> launch() throws ClassNotFoundException
	{
		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and the next line then throws NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so onCreate, and with it the
		// codebase start, has run when this returns.
		return Robolectric.buildActivity(launcher, launch).setup();
	}

	@Test
	public void theLauncherActivityStartsAndStopsTheVoipBase() throws Exception
	{
		ActivityController<? extends Activity> controller = launch();
		assertEquals(List.of(VCCBControl.EVCCBState.Starting, VCCBControl.EVCCBState.Started), broadcastStates());
		List<EventDbs.Event> events = EventDbs.instance.GetEvents();
		// Only the last event is checked, since the static log can already hold earlier entries.
		assertEquals("Voip base is Started", events.get(events.size() - 1).Text);

		// Destroying the activity runs MainActivity.onDestroy, which stops the control, so
		// Stopping and Stopped follow the two start states.
		controller.get().finish();
		controller.pause().stop().destroy();
		assertEquals(List.of(VCCBControl.EVCCBState.Starting, VCCBControl.EVCCBState.Started,
				VCCBControl.EVCCBState.Stopping, VCCBControl.EVCCBState.Stopped), broadcastStates());
	}
}
