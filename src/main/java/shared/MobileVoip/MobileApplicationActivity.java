package shared.MobileVoip;

import android.app.Activity;

/**
 * The base activity of the app's screens.
 */
public class MobileApplicationActivity extends Activity
{
}
