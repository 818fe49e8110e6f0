/*
 * Checks CProvider's natural ordering: sorting compares sDescription ignoring case, and
 * compareTo(null) gives 1, so any provider sorts after null. The expected string also relies on
 * CProvider.toString giving sDescription.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CProviderTest
{
	private static UserControl.CProvider provider(String description)
	{
		UserControl.CProvider provider = new UserControl.CProvider();
		provider.sDescription = description;
		return provider;
	}

	@Test
	public void providersSortByDescriptionIgnoringCaseAfterNull()
	{
		List<UserControl.CProvider> providers = new ArrayList<>(List.of(provider("gamma"), provider("Beta"), provider("alpha")));
		Collections.sort(providers);
		assertEquals("[alpha, Beta, gamma]", providers.toString());
		assertEquals(1, provider("alpha").compareTo(null));
	}
}
