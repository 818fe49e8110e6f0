/*
 * Robolectric tests of BlueToothControlActivity's Bluetooth button: how toggleBluetooth and the
 * headset and SCO broadcasts move the button state and the AudioManager's Bluetooth SCO routing.
 * Each test first shapes the shadow Bluetooth adapter, then launches the app's launcher activity
 * through StartTest.launch and casts it, so the launcher must be a BlueToothControlActivity, as
 * MainActivity is. Button changes are counted through the application's broadcasts of
 * BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class BlueToothControlActivityTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private final AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

	/**
	 * The adapter is enabled and the headset profile state set before launch, because the button
	 * state read right after launch already reflects them.
	 */
	private BlueToothControlActivity launch(boolean headsetConnected) throws Exception
	{
		ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
		adapter.setEnabled(true);
		adapter.setProfileConnectionState(BluetoothProfile.HEADSET,
				headsetConnected ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED);
		return (BlueToothControlActivity) StartTest.launch().get();
	}

	/**
	 * Counts every button-state broadcast the application has sent so far, matched by action only;
	 * the extras are not checked.
	 */
	private int buttonBroadcasts()
	{
		return (int) shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> BlueToothControlActivity.BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED.equals(i.getAction())).count();
	}

	/**
	 * Idling the main looper delivers the broadcast to the registered receivers before the next
	 * assertion runs.
	 */
	private void send(Intent intent)
	{
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void togglingWithAHeadsetRoutesAudioToItAndBack() throws Exception
	{
		BlueToothControlActivity activity = launch(true);
		assertEquals(BlueToothControlActivity.EButtonState.Inactive, activity.getButtonState());
		// Launch alone has already sent one button broadcast.
		assertEquals(1, buttonBroadcasts());

		// With a connected headset, toggling turns SCO on and makes the button Active.
		activity.toggleBluetooth();
		assertTrue(audioManager.isBluetoothScoOn());
		assertEquals(BlueToothControlActivity.EButtonState.Active, activity.getButtonState());

		activity.toggleBluetooth();
		assertFalse(audioManager.isBluetoothScoOn());
		assertEquals(BlueToothControlActivity.EButtonState.Inactive, activity.getButtonState());
		// The total is two after Inactive to Active to Inactive, so the two toggles together add
		// just one broadcast to the launch one.
		assertEquals(2, buttonBroadcasts());
	}

	@Test
	public void togglingWithNoHeadsetOpensTheBluetoothSettings() throws Exception
	{
		// With the headset profile disconnected, toggling opens the system Bluetooth settings
		// screen instead of routing audio, and the button becomes NotClickable.
		BlueToothControlActivity activity = launch(false);
		activity.toggleBluetooth();
		assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals(BlueToothControlActivity.EButtonState.NotClickable, activity.getButtonState());
		assertFalse(audioManager.isBluetoothScoOn());
	}

	@Test
	public void withNoAdapterTheButtonIsHidden() throws Exception
	{
		// Reporting no Bluetooth support makes BluetoothAdapter.getDefaultAdapter give null in
		// Robolectric; the activity then hides the button and still broadcasts that state once at
		// launch.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		BlueToothControlActivity activity = (BlueToothControlActivity) StartTest.launch().get();
		assertEquals(BlueToothControlActivity.EButtonState.Hide, activity.getButtonState());
		assertEquals(1, buttonBroadcasts());
	}

	@Test
	public void whileInFrontHeadsetAndScoChangesReRouteAudio() throws Exception
	{
		BlueToothControlActivity activity = launch(true);
		activity.toggleBluetooth();
		// A headset disconnect while SCO is on drops the routing and returns the button to
		// Inactive.
		send(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
				.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
		assertFalse(audioManager.isBluetoothScoOn());
		assertEquals(BlueToothControlActivity.EButtonState.Inactive, activity.getButtonState());

		// An SCO connected broadcast alone, with no toggle, turns routing on and makes the button
		// Active; the disconnected one below turns it off again.
		send(scoAudioState(AudioManager.SCO_AUDIO_STATE_CONNECTED));
		assertTrue(audioManager.isBluetoothScoOn());
		assertEquals(BlueToothControlActivity.EButtonState.Active, activity.getButtonState());

		send(scoAudioState(AudioManager.SCO_AUDIO_STATE_DISCONNECTED));
		assertFalse(audioManager.isBluetoothScoOn());
		assertEquals(BlueToothControlActivity.EButtonState.Inactive, activity.getButtonState());
	}

	/**
	 * Builds the AudioManager SCO audio-state broadcast carrying the given SCO_AUDIO_STATE value
	 * as its extra.
	 */
	private static Intent scoAudioState(int state)
	{
		return new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED).putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, state);
	}
}
