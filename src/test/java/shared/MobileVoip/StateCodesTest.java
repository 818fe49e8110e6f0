/*
 * Checks the integer ids of the program's state and code enums, which travel as broadcast extras
 * as StartTest shows: every constant's getId must parse back to that same constant. For an id no
 * constant uses, most parse methods throw InvalidParameterException, while PhoneVerificationState
 * and VerificationRequest's Type and ResultCode give null, so callers of those three must handle a
 * null result.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import org.junit.Test;

public class StateCodesTest
{
	/**
	 * Must be an id that no constant of any tested enum uses; if one ever takes 1001, the
	 * unknown-id checks fail.
	 */
	private static final int UNKNOWN_ID = 1001;

	/**
	 * For each constant, getId then parse must give back the same constant, which fails if two
	 * constants share an id or parse maps an id to another constant.
	 */
	private static <E> void assertRoundTrip(E[] constants, ToIntFunction<E> getId, IntFunction<E> parse)
	{
		for (E constant : constants)
			assertEquals(constant, parse.apply(getId.applyAsInt(constant)));
	}

	@Test
	public void eachIdParsesBackAndAnUnknownIdThrowsOrGivesNull()
	{
		assertRoundTrip(VCCBControl.EVCCBState.values(), VCCBControl.EVCCBState::getId, VCCBControl.EVCCBState::parse);
		assertRoundTrip(CommunicationControl.ECallState.values(), CommunicationControl.ECallState::getId, CommunicationControl.ECallState::parse);
		assertRoundTrip(CommunicationControl.ECallType.values(), CommunicationControl.ECallType::getId, CommunicationControl.ECallType::parse);
		assertRoundTrip(CommunicationControl.EP2PState.values(), CommunicationControl.EP2PState::getId, CommunicationControl.EP2PState::parse);
		assertRoundTrip(TestControl.ETestState.values(), TestControl.ETestState::getId, TestControl.ETestState::parse);
		assertRoundTrip(BlueToothControlActivity.EUserWishState.values(), BlueToothControlActivity.EUserWishState::getId, BlueToothControlActivity.EUserWishState::parse);
		assertRoundTrip(BlueToothControlActivity.EButtonState.values(), BlueToothControlActivity.EButtonState::getId, BlueToothControlActivity.EButtonState::parse);
		assertRoundTrip(UserControl.PhoneVerificationState.values(), UserControl.PhoneVerificationState::getId, UserControl.PhoneVerificationState::parse);
		assertRoundTrip(UserControl.VerificationRequest.Type.values(), UserControl.VerificationRequest.Type::getId, UserControl.VerificationRequest.Type::parse);
		assertRoundTrip(UserControl.VerificationRequest.ResultCode.values(), UserControl.VerificationRequest.ResultCode::getId, UserControl.VerificationRequest.ResultCode::parse);
		assertRoundTrip(UserControl.EProviderListState.values(), UserControl.EProviderListState::getId, UserControl.EProviderListState::parse);
		assertRoundTrip(UserControl.ECreationState.values(), UserControl.ECreationState::getId, UserControl.ECreationState::parse);

		// The explicit type witness lets the differently typed method references share one list of
		// IntFunction; the three enums whose parse gives null are left out and checked below.
		for (IntFunction<?> parse : Arrays.<IntFunction<?>>asList(VCCBControl.EVCCBState::parse,
				CommunicationControl.ECallState::parse, CommunicationControl.ECallType::parse,
				CommunicationControl.EP2PState::parse, TestControl.ETestState::parse,
				BlueToothControlActivity.EUserWishState::parse, BlueToothControlActivity.EButtonState::parse,
				UserControl.EProviderListState::parse, UserControl.ECreationState::parse))
			assertThrows(InvalidParameterException.class, () -> parse.apply(UNKNOWN_ID));
		assertNull(UserControl.PhoneVerificationState.parse(UNKNOWN_ID));
		assertNull(UserControl.VerificationRequest.Type.parse(UNKNOWN_ID));
		assertNull(UserControl.VerificationRequest.ResultCode.parse(UNKNOWN_ID));
	}
}
