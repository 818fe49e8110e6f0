package shared.MobileVoip;

/**
 * The outcome of a common codebase request, as CommunicationControl returns it.
 */
public class VCCBError
{
}
