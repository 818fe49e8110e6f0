/*
 * Declares the start and stop contract of a component whose states are listed in EVCCBState as
 * Unstarted, Starting, Started, Stopping and Stopped, with GetVCCBState reporting the current one.
 * The two string constants are keys for announcing and carrying that state. getId and parse let
 * the state be stored or passed as an int and recovered.
 */
package shared.MobileVoip;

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

import java.security.InvalidParameterException;

public interface VCCBControl
{
	// notifications:
	public static final String BROADCASTID_VCCB_STATE = "com.voiptouch.Value.VCCB_STATE";
	// ValueIDs
	static public final String VALUE_CURRENT_VCCB_STATE = "com.voiptouch.Value.CURRENT_STATE";

	public enum EVCCBState
	{
		Unstarted(0),
		Starting(1),
		Started(2),
		Stopping(3),
		Stopped(4);

		private final int id;
		EVCCBState(int id) { this.id = id; }
		public int getId() {return id;}

		public static EVCCBState parse(int id)
		{
			EVCCBState result = null;

			// Throws InvalidParameterException for any id outside 0 to 4, such as parse(5), so a
			// stored int should come from getId.
			switch(id)
			{
				case 0:
					result = Unstarted;
					break;
				case 1:
					result = Starting;
					break;
				case 2:
					result = Started;
					break;
				case 3:
					result = Stopping;
					break;
				case 4:
					result = Stopped;
					break;
				default:
					throw new InvalidParameterException();
			}

			return result;
		}
	}

	EVCCBState GetVCCBState();

	/**
	 * Takes fourteen interface references, each of a distinct type, so a misordered argument fails
	 * to compile rather than silently swapping subsystems.
	 */
	boolean Start(
			ICallControl iCallControl,
			IConnections iConnections,
			IUserAlert iUserAlert,
			IConfigurationStorage iConfigurationStorage,
			IMedia iMedia,
			IUserAccount iUserAccount,
			IP2P iP2P,
			IChat iChat,
			IStorage iStorage,
			ICharge iCharge,
			IPhone2PhoneControl iPhone2PhoneControl,
			ISms iSms,
			ILocalAccess iLocalAccess,
			ITest iTest);


	boolean Stop();
}
