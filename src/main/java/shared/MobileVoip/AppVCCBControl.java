/*
 * Starts and stops the shared common codebase interface singleton, and guards it with a flag so
 * that Init runs only once until Stop and Exit runs only once after Start. Each transition goes
 * through setVCCBState, which logs an event, stores the new state and broadcasts its numeric id.
 * This lets other components follow the Starting, Started, Stopping and Stopped sequence.
 * GetVCCBState and setVCCBState synchronize on this instance.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CJavaVoipCommonCodebaseItf;
import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.Chat.IChat;
import JavaVoipCommonCodebaseItf.Chat.IStorage;
import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.Connections.IConnections;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.Media.IMedia;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;
import JavaVoipCommonCodebaseItf.Test.ITest;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

import android.content.Context;
import android.content.Intent;

public class AppVCCBControl implements VCCBControl
{
	
	private boolean mJVCCBItfStarted = false;
	private EVCCBState mVCCBState = EVCCBState.Unstarted;
	private Context mContext;
	
	/**
	 * Only the context is kept here. setVCCBState needs it for sendBroadcast, so a null context
	 * fails on the first Start or Stop.
	 */
	public AppVCCBControl(Context _context) {
		
		mContext = _context;
		// make sure the common codebase interface singleton exists
		CJavaVoipCommonCodebaseItf.getInstance();
	}
	
	@Override
	public boolean Start(ICallControl itfCallControl,
			IConnections itfConnections, IUserAlert itfUserAlert,
			IConfigurationStorage itfConfigurationStorage, IMedia itfMedia,
			IUserAccount itfUserAccount, 
			IP2P itfP2P,
			IChat itfChat, IStorage itfChatStorage,
			ICharge itfCharge, 
			IPhone2PhoneControl itfPhone2PhoneControl, 
			ISms itfSms, ILocalAccess itfLocalAccess,
			ITest itfTest)			
	{
		
		// Is VCCB already initialized?
		if(mJVCCBItfStarted == false) 
		{
			// Starting is broadcast before Init. If Init throws, the state stays Starting and the
			// flag stays false, so a later Start call tries Init again.
			setVCCBState(EVCCBState.Starting);
			
			CJavaVoipCommonCodebaseItf.getInstance().Init(itfCallControl, itfConnections, itfUserAlert,
					itfConfigurationStorage, itfMedia, itfUserAccount, itfP2P, itfChat, itfChatStorage,
					itfCharge, itfPhone2PhoneControl, itfSms, itfLocalAccess, itfTest);
			
			setVCCBState(EVCCBState.Started);
			mJVCCBItfStarted = true;
			return true;
		}
		
		// A second Start without a Stop between returns false, and the interfaces passed in are
		// not used.
		return false;
	}		

	@Override
	public boolean Stop() 
	{
		// Calling Stop before any successful Start returns false and broadcasts nothing.
		if(mJVCCBItfStarted == true) 
		{
			setVCCBState(EVCCBState.Stopping);
			
			CJavaVoipCommonCodebaseItf.getInstance().Exit();
			
			setVCCBState(EVCCBState.Stopped);
			mJVCCBItfStarted = false;
			return true;
		}

		return false;
	}
	
	@Override
	public synchronized EVCCBState GetVCCBState() {
		return mVCCBState;
	}
	
	private synchronized void setVCCBState(EVCCBState _newState) {
		

		// Each transition gets its own event log entry, for example "Voip base is Started".
		EventDbs.instance.Add(EventDbs.EventType.Application, "Voip base is " + _newState.toString());
		
		mVCCBState = _newState;

		// send broadcast message
		Intent iIntent = new Intent(BROADCASTID_VCCB_STATE);
		// The extra carries the id from getId rather than the name, so receivers must map the int
		// back to an EVCCBState.
		iIntent.putExtra(VALUE_CURRENT_VCCB_STATE, _newState.getId());
		
		Debug.Trace(this, "SENDING VALUE_CURRENT_VCCB_STATE{%s}", _newState.toString());
		
		mContext.sendBroadcast(iIntent);
		
	}

}
