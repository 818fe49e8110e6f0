/*
 * Robolectric tests of AppVCCBControl's start and stop guards, checked through GetVCCBState and
 * through the state broadcasts that StartTest.broadcastStates collects from the application. Each
 * test builds its own control on the test application, and start passes null for all fourteen
 * callback interfaces, as MainActivity does.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppVCCBControlTest
{
	private final AppVCCBControl control = new AppVCCBControl(RuntimeEnvironment.getApplication());

	private boolean start()
	{
		return control.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	@Test
	public void startAndStopAreGuarded()
	{
		// Stop before any Start is refused, leaves the state Unstarted and sends no state
		// broadcast, so the collected list is still empty.
		assertFalse(control.Stop());
		assertEquals(VCCBControl.EVCCBState.Unstarted, control.GetVCCBState());
		assertTrue(StartTest.broadcastStates().isEmpty());

		assertTrue(start());
		// A second Start while started is refused and broadcasts nothing more, so only Starting
		// and Started are recorded.
		assertFalse(start());
		assertEquals(List.of(VCCBControl.EVCCBState.Starting, VCCBControl.EVCCBState.Started), StartTest.broadcastStates());
	}

	@Test
	public void startAfterStopStartsAgain()
	{
		assertTrue(start());
		assertTrue(control.Stop());
		assertEquals(VCCBControl.EVCCBState.Stopped, control.GetVCCBState());
		assertTrue(start());
		assertEquals(VCCBControl.EVCCBState.Started, control.GetVCCBState());
	}
}
