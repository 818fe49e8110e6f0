package shared.MobileVoip;

/**
 * The information of a phone-to-phone call, as CommunicationControl returns it.
 */
public class CallInformation
{
}
