// Stand-in for the VoIP common codebase (the maker's VoIP engine), which is not available here.
package JavaVoipCommonCodebaseItf.UserAccount;

public class UserAccount
{
	public static class PhoneNumberInfo
	{
	}

	public static class PhoneInfo
	{
	}

	public enum EIssueType
	{
	}
}
