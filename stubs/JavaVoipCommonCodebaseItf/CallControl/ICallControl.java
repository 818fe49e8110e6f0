// Stand-in for the VoIP common codebase (the maker's VoIP engine), which is not available here.
package JavaVoipCommonCodebaseItf.CallControl;

public interface ICallControl
{
}
