/*
 * Abstract base activity that tracks whether the user wants call audio on a Bluetooth headset,
 * routes audio through SCO on the AudioManager, and keeps a button state for subclasses. onResume
 * works out the button state from the headset connection and the user wish, then registers two
 * receivers; onPause unregisters them. Headset connection changes and SCO audio state changes call
 * routeAudioBlueTooth or routeAudioPhone. toggleBluetooth flips the wish and either routes audio
 * back to the phone or requests Bluetooth, which opens the system Bluetooth settings when no
 * headset is connected.
 */
package shared.MobileVoip;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.security.InvalidParameterException;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH) 
public abstract class BlueToothControlActivity extends MobileApplicationActivity {
	/**
	 * This broadcast carries no extras, so listeners read the new state through getButtonState.
	 */
	public static final String BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED = "com.voiptouch.BroadCastId.BLUETOOTH_BUTTON_STATE_CHANGED";

	public enum EUserWishState {
		BluetoothOn( 0 ),
		BluetoothOff( 1 );

		private final int id;
		
		EUserWishState( int id ) { 
			this.id = id;
		}

		public int getId() {
			return id;
		}
		
		/**
		 * Only ids 0 and 1 map back to a constant; any other id throws InvalidParameterException.
		 */
		public static EUserWishState parse( int id ) {
			EUserWishState result;
			switch( id ) {
			case 0:
				result = BluetoothOn;
				break;
			case 1:
				result = BluetoothOff;
				break;
			default:
				throw new InvalidParameterException();
			}
			return result;
		}
	}
	
	public enum EButtonState {
		Inactive( 0 ),
		Active( 1 ),
		NotClickable( 2 ),
		Hide( 3 );
		

		private final int id;
		
		EButtonState( int id ) { 
			this.id = id;
		}

		public int getId() {
			return id;
		}
		
		/**
		 * Ids 0 to 3 map back in declaration order, for example 2 gives NotClickable; any other id
		 * throws.
		 */
		public static EButtonState parse( int id ) {
			EButtonState result;
			switch( id ) {
			case 0:
				result = Inactive;
				break;
			case 1:
				result = Active;
				break;
			case 2:
				result = NotClickable;
				break;
			case 3:
				result = Hide;
				break;
			default:
				throw new InvalidParameterException();
			}
			return result;
		}
	}

	private BluetoothAdapter bluetoothAdapter = null;
	private AudioManager audioManager;
	
	/**
	 * The wish starts as off and survives pause and resume. onResume resets it to off whenever no
	 * headset is connected.
	 */
	EUserWishState m_eUserWishState = EUserWishState.BluetoothOff;
	
	/**
	 * The button stays hidden until onResume decides otherwise.
	 */
	private EButtonState m_eButtonState = EButtonState.Hide;
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		
		audioManager = (AudioManager) getSystemService( AUDIO_SERVICE );
		
		// A RuntimeException here also leaves the adapter null, and onResume then treats the
		// device as having no Bluetooth and hides the button.
		try {
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		} catch ( RuntimeException e ) {
			Log.e( "mobilevoip", "", e );
            bluetoothAdapter = null;
		}
		
	}

	/**
	 * This field is non-null exactly while both receivers are registered, and onPause relies on
	 * that to decide whether to unregister.
	 */
	BluetoothConnectActivityReceiver mBluetoothPickerReceiver = null;
	
    @Override
    protected void onResume() {
        super.onResume();

	    // With no adapter, or below API 14, the button is hidden, the wish is forced off and no
	    // receivers are registered.
	    if ( bluetoothAdapter == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
	    	m_eButtonState = EButtonState.Hide;
	    	m_eUserWishState = EUserWishState.BluetoothOff;
	    	mBluetoothPickerReceiver = null;
	    } else {
	    	// Headset connected with the wish on gives Active. Connected with the wish off gives
	    	// Inactive. Not connected gives Inactive and also clears the wish.
	    	if ( isBluetoothDeviceConnected() && ( m_eUserWishState == EUserWishState.BluetoothOn ) )  {
	    		m_eButtonState = EButtonState.Active;
	    	} else {
	    		if ( isBluetoothDeviceConnected() ) {
	    			m_eButtonState = EButtonState.Inactive;
	    		} else {
	    			m_eButtonState = EButtonState.Inactive;
	    			m_eUserWishState = EUserWishState.BluetoothOff;
	    		}
	    	}
			mBluetoothPickerReceiver = new BluetoothConnectActivityReceiver();
			registerReceiver( mBluetoothPickerReceiver, new IntentFilter( BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED ) );
			registerReceiver( mediaStateReceiver, new IntentFilter( AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED ) );
	    }

	    // The broadcast is sent in both branches, so listeners refresh even when the button is
	    // hidden.
	    broadCastButtonState();
	    
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Both receivers are unregistered together because onResume registers them together.
		// Unregistering without that check would throw if onResume had taken the no-Bluetooth
		// branch.
		if ( mBluetoothPickerReceiver != null ) {
			unregisterReceiver(mBluetoothPickerReceiver);
			unregisterReceiver(mediaStateReceiver);
			mBluetoothPickerReceiver = null;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public class BluetoothConnectActivityReceiver extends BroadcastReceiver {

	    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH) 
		@Override
	    public void onReceive( Context context, Intent intent ) {
	        String action = intent.getAction();
	        
	        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
	        	// only react while the user wants bluetooth audio
	            if ( m_eUserWishState == EUserWishState.BluetoothOn ) {
	            	// get eventual state
	            	final int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED );
	            	// If the extra is missing, the default is DISCONNECTED, which routes audio to
	            	// the phone. STATE_CONNECTING matches neither test and is ignored.
	            	if ( state == BluetoothHeadset.STATE_CONNECTED ) {
	            		routeAudioBlueTooth();
	            	} 
	            	if ( ( state == BluetoothHeadset.STATE_DISCONNECTING ) || ( state == BluetoothHeadset.STATE_DISCONNECTED ) ) {
	            		routeAudioPhone();
	            	}
	            }
	        } 
	    }
	}

	/**
	 * This returns true only when an adapter exists, it is enabled and the headset profile reports
	 * STATE_CONNECTED. Any exception from the profile query leaves the result false.
	 */
	public boolean isBluetoothDeviceConnected() {
		boolean retval = false;
		
	    if ( bluetoothAdapter != null ) {
	        if ( bluetoothAdapter.isEnabled() ) {
	            try {
	                if ( bluetoothAdapter.getProfileConnectionState( BluetoothHeadset.HEADSET ) == BluetoothHeadset.STATE_CONNECTED ) {
	                	retval = true;
	                } else {
	                	retval = false;
	                }
	            } catch ( Exception e ) { 
	            }
	        }       
	    }
	    
	    return retval;
	}
	
	/**
	 * Turning the wish off routes audio back at once. Turning it on only requests Bluetooth, which
	 * may open settings instead of routing.
	 */
	public void toggleBluetooth() {
		// invert 
		switch( m_eUserWishState ) {
		case BluetoothOn:
			m_eUserWishState = EUserWishState.BluetoothOff;
			routeAudioPhone();
			break;
		case BluetoothOff:
			m_eUserWishState = EUserWishState.BluetoothOn;
			routeAudioBluetoothRequest();
			break;
		}
	}
	
	public void routeAudioBluetoothRequest() {
		if ( isBluetoothDeviceConnected() ) {
			routeAudioBlueTooth();
		} else {
			// The wish stays on, so once the user connects a headset in settings, the connection
			// receiver routes audio to Bluetooth. The NotClickable state is not broadcast from
			// here.
			m_eButtonState = EButtonState.NotClickable;
			Intent intentBluetooth = new Intent();
			intentBluetooth.setAction( android.provider.Settings.ACTION_BLUETOOTH_SETTINGS );
			startActivity( intentBluetooth ); 
		}
	}
	
	/**
	 * The connection is checked again, because callers include receivers whose event may be stale.
	 * This method sends no broadcast itself, so Active reaches listeners on the next
	 * broadcastButtonState call.
	 */
	private void routeAudioBlueTooth() {

		if ( isBluetoothDeviceConnected() ) {
			// Starting SCO later produces an SCO_AUDIO_STATE_CONNECTED event, and
			// mediaStateReceiver then calls this method a second time.
			audioManager.setBluetoothScoOn( true );
			audioManager.startBluetoothSco();
			
			m_eButtonState = EButtonState.Active;
		}
	}
	
	
	public void routeAudioPhone() {
		
		// This runs even when SCO was never started; it then sets Inactive and always broadcasts.
		audioManager.setBluetoothScoOn( false );
		audioManager.stopBluetoothSco();			

		m_eButtonState = EButtonState.Inactive;
		
		broadCastButtonState();

	}

	public EButtonState getButtonState() {
		return m_eButtonState;
	}
	
	void broadCastButtonState() {
		// send broadcast message
		Intent iIntent = new Intent( BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED );
		sendBroadcast( iIntent );
	}
	
	private BroadcastReceiver mediaStateReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        if (AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED.equals(action)) {
	            // A missing extra gives -1, which matches no case and is ignored.
	            int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
	            switch (state) {
	                case AudioManager.SCO_AUDIO_STATE_CONNECTED:
	                    // Bluetooth audio connected
	                    routeAudioBlueTooth();
	                    break;
	                // An SCO disconnect routes audio to the phone but leaves the user wish
	                // unchanged.
	                case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
	                    // Bluetooth audio disconnected
	                	routeAudioPhone();
	                    break;
	                case AudioManager.SCO_AUDIO_STATE_ERROR:
	                    // Ignore;
	                    break;
	            }
	        }
	    }

	};
	
	
	
}
