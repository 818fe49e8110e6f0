// Stand-in for the VoIP common codebase (the maker's VoIP engine), which is not available here.
package JavaVoipCommonCodebaseItf.UserAccount;

public interface IUserAccount
{
	class UserAccountInfo
	{
	}

	enum UserState
	{
	}

	enum RegistrationResult
	{
	}
}
