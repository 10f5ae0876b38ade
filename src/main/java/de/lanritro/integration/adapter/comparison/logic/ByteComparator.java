/*
 * Loads the expected result from the configured location and reports success only when the input
 * document's bytes equal it exactly.
 */
package de.lanritro.integration.adapter.comparison.logic;

import de.lanritro.integration.adapter.comparison.data.Configuration;
import de.lanritro.integration.adapter.comparison.exception.X4ComparisonException;
import de.lanritro.integration.adapter.comparison.logic.utils.ComparisonUtils;
import de.lanritro.integration.util.x4documents.X4Document;

import java.util.Arrays;

public final class ByteComparator implements Comparator
{
	@Override
	public boolean compare(X4Document processInput, Configuration config) throws X4ComparisonException
	{
		byte[] expectedInput = ComparisonUtils.getBytesFromUrl(config.getExpectedResult());
		// Arrays.equals needs equal length and equal bytes at every index; two null arrays also
		// count as equal.
		return Arrays.equals(processInput.getAsByteArray(), expectedInput);
	}
}
