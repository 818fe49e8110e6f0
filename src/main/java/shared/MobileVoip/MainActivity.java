/*
 * Ties the common codebase to this activity's lifetime: after the Bluetooth base class sets up,
 * onCreate builds one AppVCCBControl with the activity as its context and starts it, and onDestroy
 * stops it before the base teardown runs.
 */
package shared.MobileVoip;

import android.os.Bundle;

/**
 * The launcher activity: starts the VoIP common codebase when created and stops it when destroyed.
 */
public class MainActivity extends BlueToothControlActivity
{
	private AppVCCBControl mVCCBControl;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mVCCBControl = new AppVCCBControl(this);
		// nothing in this program implements the callback interfaces
		mVCCBControl.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	@Override
	protected void onDestroy()
	{
		mVCCBControl.Stop();
		super.onDestroy();
	}
}
