/*
 * Declares the contract for running a test identified by a code string. StartTest begins it,
 * Cancel stops it, and getTestInfo and getFailedInfo report on it, while ETestState gives each
 * state a fixed int id. Because it extends ITest, an implementer must also supply ITest's members.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.Test.ITest;

import java.security.InvalidParameterException;

public interface TestControl extends ITest
{
	// notifications:
	public static final String BROADCASTID_TEST_CHANGED  = "com.voiptouch.BroadCastId.TEST_CHANGED";
	// ValueIDs
	static public final String VALUE_TEST_STATE = "com.voiptouch.Value.TEST_STATE";

	public class FailedInfo
	{
		public boolean mConnectionPossible;
		public boolean mAudioPossible;
		public String mEmailAddress;
		public String mReportDataSubject;
		public String mReportDataBody;

		/**
		 * Package-private, so only code in shared.MobileVoip can build a FailedInfo; the fields
		 * stay public and mutable afterwards.
		 */
		FailedInfo(boolean connectionPossible, boolean audioPossible, String emailAddress, String reportDataSubject,
				String reportDataBody)
		{
			mConnectionPossible = connectionPossible;
			mAudioPossible = audioPossible;
			mEmailAddress = emailAddress;
			mReportDataSubject = reportDataSubject;
			mReportDataBody = reportDataBody;
		}
	}


	public enum ETestState
	{
		idle(0),
		inStep(1),
		finished_failed(2),
		finished_success(3);
		private final int id;
		ETestState(int id) { this.id = id; }
		public int getId() {return id;}

		/**
		 * Maps an id from getId back to its state; any id outside 0 to 3, such as 4, throws
		 * InvalidParameterException instead of returning null.
		 */
		public static ETestState parse(int id)
		{
			ETestState result = null;

			switch(id)
			{
				case 0:
					result = idle;
					break;
				case 1:
					result = inStep;
					break;
				case 2:
					result = finished_failed;
					break;
				case 3:
					result = finished_success;
					break;
				default:
					throw new InvalidParameterException();
			}

			return result;
		}
	}


	FailedInfo getFailedInfo();
	void StartTest(String testCenterCode);
	void Cancel();

	String getTestInfo();

}
