// Stand-in for the VoIP common codebase (the maker's VoIP engine), which is not available here.
package JavaVoipCommonCodebaseItf.P2P;

public interface IP2P
{
}
