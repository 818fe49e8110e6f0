/*
 * Declares the account-facing contract: sign-in and sign-out, caller id and phone numbers,
 * permission checks, phone verification, feedback, balance and credit purchase, banners, alerts
 * and UI state. Multi-step work such as verification, feedback and credit purchase is exposed as
 * request objects whose getters report progress. Nested enums map each value to a fixed int id.
 * The string constants keep shared identifiers in one place for every implementer and caller. The
 * parse methods differ on unknown ids: some throw InvalidParameterException and others return
 * null, so check which one you call.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAccount.UserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * Extends IUserAccount and IUserAlert, so an implementer must also supply every member of both.
 */
public interface UserControl extends IUserAccount,IUserAlert
{


	//Feedback Right
	public static final String BROADCASTID_SUBMIT_FEEDBACK_UPDATE     = "com.voiptouch.BroadCastId.SUBMIT_FEEDBACK_UPDATE";

	//Bannercontrol
	public static final String BROADCASTID_BANNER_CONTROL_UPDATE = "com.voiptouch.BANNER_CONTROL_UPDATE";

	//ALERTDIALOG
	public static final String BROADCASTID_ALERTDIALOG      = "finarea.MobileApplication.Value.ALERTDIALOG";
	/**
	 * Each BROADCASTID_ value should stay a distinct string, since two equal strings could not be
	 * told apart by any code that matches on them.
	 */
	public static final String BROADCASTID_POPUP_TOAST      = "finarea.MobileApplication.Value.POPUP_TOAST";
	public static final String BROADCASTID_LISTVIEWDIALOG        = "finarea.MobileApplication.Value.LISTVIEWDIALOG";

	//Verification state control
	public static final String BROADCASTID_VERIFICATION_STATE        = "finarea.Scydo.BroadCastId.VERIFICATION";

	//Verification request control
	public static final String BROADCASTID_VERIFICATION_REQUEST_UPDATE     = "com.voiptouch.BroadCastId.VERIFICATION_REQUEST_UPDATE";

	//Validate request control
	public static final String BROADCASTID_VALIDATION_REQUEST_UPDATE     = "com.voiptouch.BroadCastId.VALIDATION_REQUEST_UPDATE";

	//registration state control
	public static final String BROADCASTID_REGISTRATION_STATE        = "finarea.Scydo.BroadCastId.REGISTRATION";

	// User Balance Information
	public static final String BROADCASTID_USERBALANCE_INFORMATION        = "finarea.Scydo.BroadCastId.USERBALANCE_INFORMATION";

	public static final String BROADCASTID_BUY_CREDIT_UPDATE        = "com.voiptouch.BroadCastId.BUY_CREDIT_UPDATE";

	// User and Account Information
	public static final String BROADCASTID_CURRENT_USER_STATE        = "com.voiptouch.BroadCastId.CURRENT_USER_STATE";
	public static final String BROADCASTID_CURRENT_ACCOUNT_INFO        = "com.voiptouch.BroadCastId.CURRENT_ACCOUNT_INFO";

	//Verification dialog
	public static final String BROADCASTID_PHONE_VERIFICATION_UPDATE = "com.voiptouch.BroadCastId.PHONE_VERIFICATION_UPDATE";
	public static final String BROADCASTID_PHONE_VERIFICATION_ERROR = "com.voiptouch.BroadCastId.PHONE_VERIFICATION_ERROR";
	public static final String BROADCASTID_PHONE_VERIFICATION_CODE_RESULT = "com.voiptouch.BroadCastId.PHONE_VERIFICATION_CODE_RESULT";
	public static final String BROADCASTID_PHONE_VERIFICATION_CODE = "com.voiptouch.BroadCastId.PHONE_VERIFICATION_CODE";

	//SignUp
	public static final String BROADCASTID_CREATION_STATE = "com.voiptouch.BroadCastId.CREATION";

	//DefaultProvider
	public static final String BROADCASTID_PROVIDER_LIST_STATE = "com.voiptouch.BroadCastId.PROVIDER_LIST_STATE";

	//SIPReceiver
	public static final String BROADCASTID_SIP_PROVIDERS_UPDATE = "com.voiptouch.BroadCastId.SIP_PROVIDERS_UPDATE";

	// UIstate
	public static final String BROADCASTID_UI_STATE = "com.voiptouch.BroadCastId.UI_STATE";

	//Value ID's
	//Data Values
	//Verification state intent data values
	public static final String VALUE_VERIFICATION_STATE ="finarea.Scydo.Value.VERIFICATION_STATE";

	//Registration state intent data values
	public static final String VALUE_REGISTRATION_RESULT        = "finarea.Scydo.Value.REGISTRATION_RESULT";
	public static final String VALUE_REGISTRATION_ERROR        = "finarea.Scydo.Value.REGISTRATION_ERROR";
	public static final String VALUE_REGISTRATION_STATE        = "finarea.Scydo.Value.REGISTRATION_STATE";

	//ALERTDIALOG
	public static final String VALUE_ALERTDIALOG_ID = "finarea.MobileApplication.Value.ALERTDIALOG_ID";

	/**
	 * These two keys pair with the message and duration parameters that PopupToast takes.
	 */
	public static final String VALUE_POPUP_TOAST_TEXT = "finarea.MobileApplication.Value.POPUP_TOAST_TEXT";
	public static final String VALUE_POPUP_TOAST_DURATION = "finarea.MobileApplication.Value.POPUP_TOAST_DURATION";

	// User Balance Information
	public static final String VALUE_USERBALANCE_INFORMATION        = "finarea.Scydo.Value.USERBALANCE_INFORMATION";
	public static final String VALUE_VERIFICATION_RESULT        = "finarea.Scydo.Value.VERIFICATION_RESULT";

	// Verification
	public static final String VALUE_VERIFICATION_PHONENR = "com.voiptouch.Value.VERIFICATION_PHONENR";
	public static final String VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT = "com.voiptouch.Value.VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT";
	public static final String VALUE_VERIFICATION_RESULT_CODE = "com.voiptouch.Value.VERIFICATION_RESULT_CODE";

	public static final String VALUE_VALIDATION_TYPE = "com.voiptouch.Value.VALIDATION_TYPE";

	//Verification dialog
	public static final String VALUE_PHONE_VERIFICATION_PHONENR = "com.voiptouch.Value.PHONE_VERIFICATION_PHONENR";
	public static final String VALUE_PHONE_VERIFICATION_PHONETYPE = "com.voiptouch.Value.PHONE_VERIFICATION_PHONETYPE";
	public static final String VALUE_PHONE_VERIFICATION_ERROR = "com.voiptouch.Value.PHONE_VERIFICATION_ERROR";
	public static final String VALUE_PHONE_VERIFICATION_ERROR_DESCRIPTION = "com.voiptouch.Value.PHONE_VERIFICATION_ERROR_DESCRIPTION";
	public static final String VALUE_PHONE_VERIFICATION_TYPE = "com.voiptouch.Value.PHONE_VERIFICATION_TYPE";
	public static final String VALUE_PHONE_VERIFICATION_RESULT = "com.voiptouch.Value.PHONE_VERIFICATION_RESULT";

	//DefaultProvider
	public static final String VALUE_PROVIDER_LIST_STATE = "com.voiptouch.Value.PROVIDER_LIST_STATE";

	// users
	public static final String VALUE_CREATION_FROM_STATE = "com.voiptouch.Value.CREATION_FROM_STATE";
	public static final String VALUE_CREATION_TO_STATE = "com.voiptouch.Value.CREATION_TO_STATE";

	public static final String VALUE_CURRENT_USER_STATE = "com.voiptouch.Value.CURRENT_USER_STATE";
	public static final String VALUE_CURRENT_ACCOUNT_INFO_USERNAME = "com.voiptouch.Value.CURRENT_ACCOUNT_INFO_USERNAME";
	public static final String VALUE_CURRENT_ACCOUNT_INFO_PASSWORD = "com.voiptouch.Value.CURRENT_ACCOUNT_INFO_PASSWORD";

	IConfigurationStorage.ApplicationType GetApplicationType();

	void SignOut();
	void RequestExit();

	ArrayList<String> GetCallBackPhoneNumbers();
	ArrayList<String> GetLocalAccessPhoneNumbers();
	boolean UserShouldProvideCredentials();
	/**
	 * Takes Alert.Button objects, whose fields are readable only from inside this package.
	 */
	void ShowAlertDialog(String title, String message, Alert.Button positiveButton, Alert.Button negativeButton);

	Alert GetAlert(int id);

	void PopupToast(String message, int duration);

	void SIPUserLogin(String username, String password, String sipServer, String username2, String proxy, int port);
	void SipUserLogoff();
	int StartSignIn(String msisdn);
	UserAccount.PhoneNumberInfo GetPhoneNumberInfo();

	String[] GetSIPProviders();

	int SetPhoneNumbers(UserAccount.PhoneInfo[] pNumbers);
	String GetCallerId();
	int SetCallerId(String id,boolean verified);

	IUserAccount.UserAccountInfo GetCurrentAccountInfo();
	void SetCurrentAccountInfo(IUserAccount.UserAccountInfo accountInfo);
	IUserAccount.UserState GetCurrentUserState();
	IUserAccount.RegistrationResult GetRegistrationState();

	boolean IsUserPermittedTo(EPermission permission);
	boolean IsUserPermittedTo(EPermission permission, Denial denial);

	boolean authorisedAction(EPermission permission, Runnable action);

	/**
	 * As a member of an interface it is implicitly public and static. Its three strings describe a
	 * refused action as a reason, a suggestion and the attempted action.
	 */
	static class Denial
	{
		public String YouCannotDoThatBecauseReason;
		public String PleaseSuggestion;
		public String WeAreTryingToAction;

		/**
		 * Leaves all three fields null until they are assigned directly.
		 */
		public Denial()
		{
		}

		/**
		 * The argument order is action, reason, suggestion, which differs from the field order.
		 * For example, new Denial("call", "no credit", "buy credit") stores "call" in
		 * WeAreTryingToAction.
		 */
		public Denial(String appAction,String reason, String suggestion)
		{
			YouCannotDoThatBecauseReason = reason;
			PleaseSuggestion = suggestion;
			WeAreTryingToAction = appAction;
		}
	}

	/**
	 * Unlike the other enums here, it has no explicit id or parse method. Its only int form is the
	 * ordinal, which changes if constants are reordered or inserted.
	 */
	enum EPermission
	{
		LogIn,
		LogOut,
		ManageCallerId,
		BuyCredit,
		ForgotPassword,
		CreateUser,
		SendMessage,
		CallVoip,
		CallBack,
		LocalAccess,
		ViewVOIPContacts,
		SendInvitations

	}
		/**
		 * Despite the indentation, this and OpenWebsite are members of UserControl, because the
		 * EPermission enum closes on the line above.
		 */
		String getAdMobPublisherId();
		void OpenWebsite();

		/**
		 * getThirdPartyExtraValue and WebClientData are declared inside Banner, so they belong to
		 * Banner rather than UserControl, whatever their indentation suggests.
		 */
		public interface Banner {
				enum Type {
					ThirdParty,
					WebClient,
					None
				}

				Type getType();

				boolean isVisible();

				WebClientData getWebClientData();

		String getThirdPartyExtraValue(String key);

		public interface WebClientData {
			String getBaseUrl();

			String getWebContent();
		}
	}

	/**
	 * The constructor sets only the click handler. FormatedUserBalance therefore stays null and
	 * BalanceTooLow stays false until they are assigned.
	 */
	public static class UserBalance
	{
		public String FormatedUserBalance;
		public boolean BalanceTooLow;

		/**
		 * The field has the same name as the nested interface type. Java resolves the name by
		 * context, so in a type position UserBalance.OnClickHandler means the interface.
		 */
		public OnClickHandler OnClickHandler;
		public UserBalance(OnClickHandler onClickHandler)
		{
			OnClickHandler = onClickHandler;
		}

		public interface OnClickHandler
		{
			/**
			 * UserBalance only stores the handler and never calls it, so the meaning of the
			 * returned boolean is up to whoever invokes it.
			 */
			boolean onClicked();
		}
	}

	Banner getCurrentBanner();

	/**
	 * Read-only view of one phone verification, whose progress is given by GetState as a
	 * PhoneVerificationState.
	 */
	interface PhoneVerification
	{
		UserAccount.PhoneInfo GetPhoneInfo();
		PhoneVerificationState GetState();
		int GetVerificationType();
		String GetProvidedCode();
		int GetTotalInvalidCodesProvided();
	}

	public enum PhoneVerificationState
	{
		Unspecified(0),
		VerificationRequested(1),
		PromptingForCode(2),
		VerifyingCode(3),
		Finished(4);

		private final int id;
		PhoneVerificationState(int id) { this.id = id; }
		public int getId() {return id;}

		/**
		 * Returns null rather than throwing for any id outside 0 to 4, so callers must check the
		 * result. For example, parse(5) yields null.
		 */
		public static PhoneVerificationState parse(int id)
		{
			PhoneVerificationState result = null;

			switch(id)
			{
				case 0:
					result = Unspecified;
					break;
				case 1:
					result = VerificationRequested;
					break;
				case 2:
					result = PromptingForCode;
					break;
				case 3:
					result = VerifyingCode;
					break;
				case 4:
					result = Finished;
					break;
			}

			return result;
		}


	}

	int CheckVerificationCode(String code);
	void ValidationCancelled();
	VerificationRequest GetLastVerificationRequest();
	VerificationRequest GetLastValidationRequest();

	interface VerificationRequestListener
	{
		void OnFinished(VerificationRequest request);
	}

	/**
	 * Read through getters only. isFinished and isSuccess are separate flags, and getType and
	 * getResultCode can be turned into ints through their enums' getId.
	 */
	interface VerificationRequest
	{
		enum Type
		{
			Text(0),
			PhoneCall(1),
			Validate(2);

			private final int id;
			Type(int id) { this.id = id; }
			public int getId() {return id;}

			/**
			 * Returns null for any id other than 0, 1 or 2, for example parse(3).
			 */
			public static Type parse(int id)
			{
				Type result = null;

				switch(id)
				{
					case 0:
						result = Text;
						break;
					case 1:
						result = PhoneCall;
						break;
					case 2:
						result = Validate;
						break;
				}

				return result;
			}
		}

		/**
		 * Ids come in bands: 0 to 3 general, 100 to 108 account checks, 1000 to 1004 Narrator
		 * codes, 10000 and 10001 SMS, and 100000 code validation. Because ids are not contiguous,
		 * ordinal and getId differ from rcAccountCliInBlockedPrefixes on (ordinal 4, id 100).
		 */
		enum ResultCode
		{
			rcUnknown(0),
			rcSuccess(1),
			rcSystemError(2),
			rcAlreadyVerified(3),
			rcAccountCliInBlockedPrefixes(100),
			rcAccountCliInBnrFraudBlock(101),
			rcAccountCliInBlockedPRSPrefixes(102),
			rcAccountCliInvalidNumber(103),
			rcAccountCliVelocityExceeded(104),
			rcAccountUsernameVelocityExceeded(105),
			rcAccountLockVelocityExceeded(106),
			rcAccountFraudDetectionByHitList(107),
			rcAccountCliInGmsBlockedPrefixes(108),
			rcNarratorFailedToStartCall(1000),
			rcNarratorConnectedNoCodePlayed(1002),
			rcNarratorNoAnswer(1003),
			rcNarratorBusy(1004),
			rcSmsNotMobileNumber(10000),
			rcSmsFailed(10001),
			rcValidateInvalidCode(100000);

			private final int id;
			ResultCode(int id) { this.id = id; }
			public int getId() {return id;}

			/**
			 * Matches ids exactly. An id inside a band that has no constant, such as 1001, returns
			 * null, as does any other unlisted id.
			 */
			public static ResultCode parse(int id)
			{
				ResultCode result = null;

				switch(id)
				{
					case 0:
						result = rcUnknown;
						break;
					case 1:
						result = rcSuccess;
						break;
					case 2:
						result = rcSystemError;
						break;
					case 3:
						result = rcAlreadyVerified;
						break;
					case 100:
						result = rcAccountCliInBlockedPrefixes;
						break;
					case 101:
						result = rcAccountCliInBnrFraudBlock;
						break;
					case 102:
						result = rcAccountCliInBlockedPRSPrefixes;
						break;
					case 103:
						result = rcAccountCliInvalidNumber;
						break;
					case 104:
						result = rcAccountCliVelocityExceeded;
						break;
					case 105:
						result = rcAccountUsernameVelocityExceeded;
						break;
					case 106:
						result = rcAccountLockVelocityExceeded;
						break;
					case 107:
						result = rcAccountFraudDetectionByHitList;
						break;
					case 108:
						result = rcAccountCliInGmsBlockedPrefixes;
						break;
					case 1000:
						result = rcNarratorFailedToStartCall;
						break;
					case 1002:
						result = rcNarratorConnectedNoCodePlayed;
						break;
					case 1003:
						result = rcNarratorNoAnswer;
						break;
					case 1004:
						result = rcNarratorBusy;
						break;
					case 10000:
						result = rcSmsNotMobileNumber;
						break;
					case 10001:
						result = rcSmsFailed;
						break;
					case 100000:
						result = rcValidateInvalidCode;
						break;
				}

				return result;
			}
		}

		String getPhoneNumber();

		ResultCode getResultCode();

		Type getType();

		boolean isFinished();

		boolean isSuccess();
	}

	/**
	 * The constructor order is type, number, verified, while the fields are declared number first.
	 * For example, new PhoneNumber("mobile", "123", true) sets Type to "mobile" and Number to
	 * "123".
	 */
	public static class PhoneNumber
	{
		public PhoneNumber(String type, String nr, boolean verified)
		{
			Type = type;
			Number = nr;
			Verified = verified;
		}
		public String Number;
		public String Type;
		public boolean Verified;
	}

	boolean SendInvitationSMS(String msisdn);



	/**
	 * Its natural ordering comes only from sDescription, ignoring case; the product, brand and
	 * other product fields play no part in it.
	 */
	public static class CProvider implements Comparable<CProvider>
	{
		public String sDescription;
		public int iProduct;
		public int iBrand; // Brand number
		public int iWxxProduct;

		@Override
		public int compareTo(CProvider that)
		{
			// Starts at 1 so that a null argument sorts after this provider. Otherwise
			// compareToIgnoreCase decides: "alpha" against "Beta" gives a negative value, and
			// "ABC" against "abc" gives 0, so descriptions that differ only in case compare equal.
			int iResult = 1;

			if(that != null)
				iResult = this.sDescription.compareToIgnoreCase(that.sDescription);

			return iResult;
		}

		/**
		 * Returns only sDescription, so anything that renders a provider as text, such as a
		 * default ArrayAdapter, shows just its description.
		 */
		@Override
		public String toString() {
			return sDescription;
		}
	}


	public enum EProviderListState
	{
		Idle(0),
		Receiving(1),
		Received(2);

		private final int id;
		EProviderListState(int id) { this.id = id; }
		public int getId() {return id;}

		/**
		 * Unlike PhoneVerificationState.parse, any id outside 0 to 2 throws
		 * InvalidParameterException.
		 */
		public static EProviderListState parse(int id)
		{
			EProviderListState result = null;

			switch(id)
			{
				case 0:
					result = Idle;
					break;
				case 1:
					result = Receiving;
					break;
				case 2:
					result = Received;
					break;
				default:
					throw new InvalidParameterException();
			}

			return result;
		}
	}

	public enum ECreationState
	{
		Idle(0),
		Creating(1),
		Asking_Validate_Code(2),
		Wait_Request_New_Validate_Code_Result(3),
		Validating(4),
		Created(5);

		private final int id;
		ECreationState(int id) { this.id = id; }
		public int getId() {return id;}

		/**
		 * Throws InvalidParameterException for ids outside 0 to 5. If a state is added, keep each
		 * case in step with the constructor ids.
		 */
		public static ECreationState parse(int id)
		{
			ECreationState result = null;

			switch(id)
			{
				case 0:
					result = Idle;
					break;
				case 1:
					result = Creating;
					break;
				case 2:
					result = Asking_Validate_Code;
					break;
				case 3:
					result = Wait_Request_New_Validate_Code_Result;
					break;
				case 4:
					result = Validating;
					break;
				case 5:
					result = Created;
					break;
				default:
					throw new InvalidParameterException();
			}

			return result;
		}
	}


	VerificationRequest StartSmsRequest(String phoneNumber);
	VerificationRequest StartNarratorRequest(String phoneNumber);
	VerificationRequest StartValidateRequest(String phoneNumber,String code);
	int RequestNewVerificationCode();

	boolean SendInvitationEMail(String emailAddress);

	/**
	 * Marking interface method parameters final is not part of the signature, so implementations
	 * may declare them without final.
	 */
	boolean SetChangedUserAccount(final String username, final String password, final String sEmail, final String sPhonenr, final int iMsisdnType,
			final String sCouponCode, int iWxxOfferId);

	void SubmitFeedback(String problem, UserAccount.EIssueType issueType, String dialedNumber);
	/**
	 * Tracks one feedback submission through Idle, WaitResponse, Submitted or Error.
	 * SetUserNotified and WasUserNotified form a flag pair that lets a caller record that the user
	 * has seen the outcome.
	 */
	interface SubmitFeedbackRequest {
		public enum State {
			Idle,
			WaitResponse,
			Submitted,
			Error
		}

		State GetState();

		void SetUserNotified();

		boolean WasUserNotified();

		void Cancel();

	}

	SubmitFeedbackRequest GetFeedback();

	ECreationState GetCreationState();
	String GetCurrencySymbol();
	UserBalance GetUserBalance();
	BuyCreditRequest GetBuyCredit();
	void StartBuyCredit();
	boolean ShowBuyCreditDialog();

	public interface InAppProduct
	{
		String GetId();

		/**
		 * Always returns amount in cents (so as to display this to the user you will have to divide this up by 100)
		 * @return product amount in cents
		 */
		int GetAmountInCents();
	}

	/**
	 * One credit-purchase flow. Its State constants have no explicit ids, so any int form is the
	 * ordinal. IsFinished, IsBusy and IsCancelled are declared apart from GetState, so an
	 * implementation must keep them consistent with it.
	 */
	interface BuyCreditRequest{
		enum State
		{
			Idle,
			ResolvingBillingSupported,
			RequestingProductsList,
			SelectProduct,
			InAppBillingNotPossible,
			CheckingProductAllowed,
			RequestingPurchase,

			PurchaseOk,
			PurchaseFailed,
			Error,
			Cancelled
		}

		State GetState();

		boolean ShouldOpenWebsite();

		boolean ShouldSelectInAppProduct();

		InAppProduct[] AllowedProducts();

		void SelectProduct(int index);

		boolean CanBuyInApp();

		boolean IsFinished();

		boolean IsBusy();

		boolean IsCancelled();
		void Cancel();

		void SetUserNotified();

		boolean WasUserNotified();

		String GetReason();

	}

	public static class Alert_ListView
	{
		public String Title;
		public ArrayAdapter Adapter;
		/**
		 * Has no access modifier, so unlike Title and Adapter it is visible only inside
		 * shared.MobileVoip.
		 */
		AdapterView.OnItemClickListener Listner;

		public Alert_ListView(String title, ArrayAdapter adapter, AdapterView.OnItemClickListener OnItemClickListener)
		{
			Title = title;
			Adapter = adapter;
			Listner = OnItemClickListener;
		}
	}

	/**
	 * The constructor stores title, message and both buttons as given, with no null checks.
	 */
	public static class Alert
	{
		public String Title;
		public String Message;
		public Button PositiveButton;
		public Button NegativeButton;

		public Alert(String title, String message, Button positiveButton, Button negativeButton)
		{
			Title = title;
			Message = message;
			PositiveButton = positiveButton;
			NegativeButton = negativeButton;
		}

		public static class Button
		{
			/**
			 * Package-private, so code outside this package can create a Button but cannot read
			 * its title or listener back.
			 */
			String Title;
			DialogInterface.OnClickListener Listener;

			public Button(String Title, DialogInterface.OnClickListener onClickListener)
			{
				this.Title = Title;
				this.Listener = onClickListener;
			}
		}
	}

	/**
	 * Read-only view of the current UI. getUIState returns one of the three UIState values, and
	 * the other getters expose connection and credential fields plus notification text.
	 */
	interface UserInterfaceState
	{
		enum UIState
		{
			LoginScreen,
			FullApp,
			NotifyingInFullApp
		}

		UIState getUIState();
		boolean isLoginButtonEnabled();
		String getProvider();
		boolean allowedToRedraw();
		int getPort();
		String getProxy();
		String getSipServer();
		String getUsername();
		String getPassword();

		String getBlockingNotification();
		String getNotificationBar();
	}

	/**
	 * Returns the UserInterfaceState object. Its own getUIState then gives the UIState enum, so
	 * reaching the enum value takes two calls.
	 */
	UserInterfaceState getUIState();

	void onSmsReceived(String message);
}
