/*
 * Contract for the app's call, SMS, phone-to-phone, P2P and local access control, built on six
 * codebase interfaces plus methods the UI calls directly. Broadcast action ids and extra keys sit
 * beside the methods whose state they publish. Each enum pairs a fixed int id from getId with a
 * static parse that turns an id back into a constant and throws InvalidParameterException for
 * unknown ids. Nested plain classes carry data between callers and implementations through public
 * fields.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;

import android.content.Context;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;

public interface CommunicationControl 
		extends ICallControl, IP2P, ICharge, IPhone2PhoneControl, ISms, ILocalAccess {

	public static final String VALUE_CURRENT_PHONENUMBER = "com.voiptouch.Value.CURRENT_PHONENUMBER";

	/**
	 * The value key and the broadcast id below hold the same string, so the action name and its
	 * extra key are identical.
	 */
	public static final String VALUE_PHONE_BUSY = "com.voiptouch.Value.PHONE_BUSY";
	public static final String BROADCASTID_PHONE_BUSY = "com.voiptouch.Value.PHONE_BUSY";

	
	public static final String VALUE_CHARGE = "com.voiptouch.Value.CHARGE";
	/**
	 * This action id uses a different prefix from the other ids here, so receivers must filter on
	 * this exact string.
	 */
	public static final String BROADCASTID_CHARGE = "finerae.MobileVoip.BroadcastId.CHARGE";

	public static final int END_CAUSE_NO_CREDIT = 7;
	
	public boolean CheckSMSRequested();
	
	public static final String BROADCAST_SMS_REQUESTED = "com.voiptouch.BroadcastId.SMS_REQUESTED";
	public static final String VALUE_SMS_FULLNAME = "com.voiptouch.Sms.FULLNAME";
	public static final String VALUE_SMS_BNR = "com.voiptouch.Sms.BNR";
		
	/**
	 * All three fields are public and mutable; no constructor sets them, so each starts as null.
	 */
	public class RequestedSMS {
		public String fullName;
		public String phoneNumber;
		public String message;
	}
	
	public RequestedSMS GetRequestedSMS();
	public void RequestSMS( RequestedSMS _sms );
	
	/**
	 * no endcause specified
	 */
	public static final int VALUE_NO_END_CAUSE = -1;
	
	/**
	 * set if enduser has no enough credit to make a successfull call.
	 */
	public boolean IsEndCauseNoBalance();
	
	public static final String BROADCAST_START_CALL_REQUESTED = "com.voiptouch.BroadcastId.CALL_REQUESTED";
	public static final String VALUE_CURRENT_CALLTYPE = "com.voiptouch.Value.CURRENT_CALLTYPE";
	public static final String VALUE_CURRENT_END_CAUSE = "com.voiptouch.Value.CURRENT_END_CAUSE";
	
	/**
	 * The constructor stores both strings as given, with no checks, so either may be null.
	 */
	public class ContactNumber {
		public String Name;
		public String PhoneNumber;
		
		public ContactNumber( String _name, String _nr ) {
			Name = _name;
			PhoneNumber = _nr;
		}
	};
	
	/**
	 * An instance is passed as the last argument to the SmsInfo method, which returns void, so its
	 * results come back through these public fields. All fields are zero until the method fills
	 * them.
	 */
	public class SmsInfo {
		public int CurrentCharacterCount;
		public int MaxCharacterCount;
		public int CurrentPartCount;
		public int VirtualCharacterCountForCurrentPartCount;
	}
	
	public boolean GetLocalAccessWizardCompleted();
	public void SetLocalAccessWizardCompleted();
    public void SetDefaultLocalAccessNumber( String nr );
	public String GetDefaultLocalAccessNumber();

	
	public static final String VALUE_CURRENT_CALLSTATE = "com.voiptouch.Value.CURRENT_CALLSTATE";
	public static final String BROADCASTID_CURRENT_CALLSTATE = "com.voiptouch.BroadCastId.CURRENT_CALLSTATE";
	
	/**
	 * Ids run from 0 to 4 in declaration order, so getId and parse are exact inverses for these
	 * five constants.
	 */
	public enum ECallState {
		Idle( 0 ),
		Dialing( 1 ),
		Ringing( 2 ),
		Connected( 3 ),		
		Ended( 4 );
		
		private final int id;
		
		ECallState( int id ) { 
			this.id = id;
		}

		public int getId() {
			return id;
		}
		
		/**
		 * For example, parse(3) returns Connected, while parse(5) or parse(-1) throws
		 * InvalidParameterException.
		 */
		public static ECallState parse( int id ) {
			ECallState result;
			switch( id ) {
			case 0:
				result = Idle;
				break;
			case 1:
				result = ECallState.Dialing;
				break;
			case 2:
				result = ECallState.Ringing;
				break;
			case 3:
				result = ECallState.Connected;				
				break;
			case 4:
				result = ECallState.Ended;				
				break;
			default:
				throw new InvalidParameterException();
			}
			return result;
		}
	}
	
	/**
	 * Here None has the last id, 3, not 0, so a default of 0 read from an extra parses as
	 * P2PIncoming.
	 */
	public enum ECallType {
		P2PIncoming( 0 ),
		P2POutgoing( 1 ),
		VoIPOut( 2 ),
		None( 3 );
		
		private final int id;
		
		ECallType( int id ) { 
			this.id = id;
		}

		public int getId() {
			return id;
		}
		
		public static ECallType parse( int id ) {
			ECallType result;
			switch( id ) {
			case 0:
				result = ECallType.P2PIncoming;
				break;
			case 1:
				result = ECallType.P2POutgoing;
				break;
			case 2:
				result = ECallType.VoIPOut;
				break;
			case 3:
				result = ECallType.None;
				break;
			default:
				throw new InvalidParameterException();
			}
			return result;
		}
	}
	
	/**
	 * Ids run from 0 to 5 in declaration order; parse accepts only that range.
	 */
	public enum EP2PState {
		idle( 0 ),
		incomming( 1 ),
    	connected( 2 ),
    	dialing( 3 ),
     	wakingupdevice( 4 ),
    	ringing( 5 );
    	
		private final int id;
		
		EP2PState( int id ) { 
			this.id = id;
		}

		public int getId() {
			return id;
		}
		
		public static EP2PState parse( int id ) {
			EP2PState result;
			switch( id ) {
			case 0:
				result = EP2PState.idle;
				break;
			case 1:
				result = EP2PState.incomming;
				break;
			case 2:
				result = EP2PState.connected;
				break;
			case 3:
				result = EP2PState.dialing;				
				break;
			case 4:
				result = EP2PState.wakingupdevice;				
				break;
			case 5:
				result = EP2PState.ringing;				
				break;
			default:
				throw new InvalidParameterException();
			}
			return result;
		}
	}
	/**
	 * Changes in this state are published under BROADCASTID_P2P_STATE with the extra keys declared
	 * below.
	 */
	public EP2PState GetP2PState();
	public static final String BROADCASTID_P2P_STATE = "com.voiptouch.BroadCastId.P2P";
	public static final String VALUE_P2P_FROM_STATE = "com.voiptouch.Value.P2P_FROM_STATE";
	public static final String VALUE_P2P_TO_STATE = "com.voiptouch.Value.P2P_TO_STATE";
	public static final String VALUE_P2P_EVENT_OTHER_PARTY_NR = "com.voiptouch.Value.P2P_OTHER_PARTY_NR";
	public static final String VALUE_P2P_EVENT_OTHER_PARTY_NAME = "com.voiptouch.Value.P2P_OTHER_PARTY_NAME";
	public static final String VALUE_P2P_EVENT_BNR = "com.voiptouch.Value.P2P_EVENT_BNR";
	public static final String VALUE_P2P_EVENT_INFO = "com.voiptouch.Value.P2P_EVENT_INFO";
	public static final String VALUE_P2P_EVENT_TYPE = "com.voiptouch.Value.P2P_EVENT_TYPE";
	public static final String VALUE_P2P_EVENT_SESSION_TYPE = "com.voiptouch.Value.P2P_SESSION_TYPE";
	//////////////////////////////////////////////////////////////////////////////
	//
	// CALL CONTROL I/F
	//
	//////////////////////////////////////////////////////////////////////////////
    public int StartCallSession( String _remoteUser, String _remoteCaption );
    /**
     * Interface methods are implicitly public and abstract, so the modifiers on these lines change
     * nothing.
     */
    public abstract int EndSession( String _remoteUser );
    public abstract int RejectSession( String _remoteUser );
    public abstract int AcceptSession( String _remoteUser );
	public abstract void SendDTMF( String _digits );
	public abstract void StopCall();
	
	//////////////////////////////////////////////////////////////////////////////
	//
	// SMS CONTROL I/F
	//
	//////////////////////////////////////////////////////////////////////////////
	public abstract void SmsInfo( String _smsText, int _aliasName, SmsInfo smsInfo );
	/**
	 * Recipients are passed as a list of ContactNumber, and the outcome is returned as a VCCBError
	 * rather than thrown.
	 */
	public abstract VCCBError SendSms( ArrayList< ContactNumber > _c, String _message );
	
	
	//////////////////////////////////////////////////////////////////////////////
	//
	// PHONE 2 PHONE CONTROL I/F
	//
	//////////////////////////////////////////////////////////////////////////////
	public static final String BROADCAST_PHONE2PHONE_UPDATE = "com.voiptouch.Phone2Phone.UPDATE";
	
	public abstract String GetOwnNumber();
	public abstract void SetOwnNumber( String _phoneNumber );
	public abstract void StartPhone2PhoneCall( String _remoteNumber, String _remoteCaption );
	/**
	 * This overload takes a Context instead of a caption, so the implementation can act through
	 * that context.
	 */
	public abstract void StartPhone2PhoneCall( Context context, String _remoteNumber );

	// broadcasted values

	public static final String VALUE_PHONE2PHONE_ASTATE = "com.voiptouch.Phone2Phone.ASTATE";
	/**
	 * The A keys and the B keys form matching sets, one extra per side of a phone-to-phone call,
	 * sent with BROADCAST_PHONE2PHONE_UPDATE. ENDCAUSE and ENDLOCATION have no per-side pair.
	 */
	public static final String VALUE_PHONE2PHONE_ASETUP = "com.voiptouch.Phone2Phone.ASETUP";
	public static final String VALUE_PHONE2PHONE_ATARIF = "com.voiptouch.Phone2Phone.ATARIF";
	public static final String VALUE_PHONE2PHONE_AINTERVAL = "com.voiptouch.Phone2Phone.AINTERVAL";
	public static final String VALUE_PHONE2PHONE_ENDCAUSE = "com.voiptouch.Phone2Phone.ENDCAUSE";
	public static final String VALUE_PHONE2PHONE_ENDLOCATION = "com.voiptouch.Phone2Phone.ENDLOCATION";
	public static final String VALUE_PHONE2PHONE_ANR = "com.voiptouch.Phone2Phone.ANR";
	public static final String VALUE_PHONE2PHONE_ACONNECTEDSECS = "com.voiptouch.Phone2Phone.ACONNECTEDSECS";
	public static final String VALUE_PHONE2PHONE_ACHARGEVALID = "com.voiptouch.Phone2Phone.ACHARGEVALID";
	
	public static final String VALUE_PHONE2PHONE_BSTATE = "com.voiptouch.Phone2Phone.BSTATE";
	public static final String VALUE_PHONE2PHONE_BSETUP = "com.voiptouch.Phone2Phone.BSETUP";
	public static final String VALUE_PHONE2PHONE_BTARIF = "com.voiptouch.Phone2Phone.BTARIF";
	public static final String VALUE_PHONE2PHONE_BINTERVAL = "com.voiptouch.Phone2Phone.BINTERVAL";
	public static final String VALUE_PHONE2PHONE_BNR = "com.voiptouch.Phone2Phone.BNR";
	public static final String VALUE_PHONE2PHONE_BCONNECTEDSECS = "com.voiptouch.Phone2Phone.BCONNECTEDSECS";
	public static final String VALUE_PHONE2PHONE_BCHARGEVALID = "com.voiptouch.Phone2Phone.BCHARGEVALID";
	
	// broadcasted request to end phone2phone call
	public static final String BROADCAST_PHONE2PHONE_END = "com.voiptouch.Phone2Phone.END";
		
	/**
	 * Returns the call details as a CallInformation, the same data that the update broadcast
	 * spreads across its extras.
	 */
	public abstract CallInformation GetPhone2PhoneInformation();
	public abstract void EndPhone2PhoneCall();
	
	
	//////////////////////////////////////////////////////////////////////////////
	//
	// OTHER
	//
	//////////////////////////////////////////////////////////////////////////////
	public abstract ECallState GetCallState();
	
	/**
	 * Callers can use this as a yes or no check, where GetCallState would give the detailed
	 * ECallState.
	 */
	public abstract boolean IsACallInProgress();
	
	public abstract void StartCall( String _destAddress, MobileApplicationActivity _from );

	public abstract ECallType GetCurrentCallType();
	public abstract String GetRequestCallPhoneNumber();
	
	public abstract void AbortAllCalls();
	
	public abstract boolean CheckRequestCall();

	//////////////////////////////////////////////////////////////////////////////
	//
	// SELECTED PHONE NUMBER
	//
	//////////////////////////////////////////////////////////////////////////////	
	public static final String VALUE_SELECTED_PHONENUMBER = "com.voiptouch.Value.SELECTED_PHONENUMBER";
	// Is published if the user selects another phonenumber
	public static final String BROADCASTID_SELECTED_PHONENUMBER = "com.voiptouch.BroadCastId.SELECTED_PHONENUMBER";
	
	/**
	 * These getters pair with GetPhoneBusy and the busy broadcast, which report the incoming side
	 * of a call.
	 */
	public abstract String GetIncommingPhoneNumber();
	public abstract String GetIncommingName();
	
	public abstract boolean GetPhoneBusy();
	
	/**
	 * ShouldCallBeBlocked reads the flag that SetCallBlock sets.
	 */
	public abstract boolean ShouldCallBeBlocked();
	public abstract void SetCallBlock( boolean _v );	
	
	public abstract void StartAnyTypeCall( String _destAddress );
	
	/**
	 * SetNewCallAndSimCountry is declared before the two getters that return the country names.
	 */
	public abstract void SetNewCallAndSimCountry();
	public abstract String GetCallIsoCountryName();
	public abstract String GetSIMCountryName();
	public abstract void StartSMS( String _destAddress, String _destProfileName, String _sms, MobileApplicationActivity fromActivity );
	
	public abstract String GetSelectedPhoneNumber();
	public abstract void SetSelectedPhoneNumber( String _selectedPhoneNumber );
	
	public abstract Date GetCallStartTime();
	public abstract void ResetCallStates();

	/**
	 * The setter takes a drop percentage and a delay in milliseconds, but the returned setting
	 * exposes GetDelay and GetDuration.
	 */
	public abstract void SetTestCallUdpDisruption( int _udpDropPercentage, int _udpDelayInMs );
	public abstract CallUdpDisruptionSetting GetTestCallUdpDisruptionSetting();	
	public interface CallUdpDisruptionSetting {
		int GetDelay();
		int GetDuration();
	}
	
	
/**
 * Overloads: one takes only the number, the other also takes a Context, as with
 * StartPhone2PhoneCall.
 */
public abstract void StartLocalAccessCall( String g_phoneNumber );
	
	public abstract void StartLocalAccessCall( Context context, String destPhoneNumber );
	
	public static final String VALUE_SETUP_CHARGE = "com.voiptouch.Value.SETUP_CHARGE";
		
}
