// Stand-in for the VoIP common codebase (the maker's VoIP engine), which is not available here.
// It keeps the interfaces that Init is given until Exit, calls none of them and starts nothing.
package JavaVoipCommonCodebaseItf;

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

public class CJavaVoipCommonCodebaseItf
{
	private static final CJavaVoipCommonCodebaseItf instance = new CJavaVoipCommonCodebaseItf();

	private Object[] mInterfaces = null;

	public static CJavaVoipCommonCodebaseItf getInstance()
	{
		return instance;
	}

	public synchronized void Init(ICallControl itfCallControl, IConnections itfConnections, IUserAlert itfUserAlert,
			IConfigurationStorage itfConfigurationStorage, IMedia itfMedia, IUserAccount itfUserAccount, IP2P itfP2P,
			IChat itfChat, IStorage itfChatStorage, ICharge itfCharge, IPhone2PhoneControl itfPhone2PhoneControl,
			ISms itfSms, ILocalAccess itfLocalAccess, ITest itfTest)
	{
		mInterfaces = new Object[] { itfCallControl, itfConnections, itfUserAlert, itfConfigurationStorage, itfMedia,
				itfUserAccount, itfP2P, itfChat, itfChatStorage, itfCharge, itfPhone2PhoneControl, itfSms,
				itfLocalAccess, itfTest };
	}

	public synchronized void Exit()
	{
		mInterfaces = null;
	}
}
