/*
 * Decodes the expected result from its configured location into a string, then compares it with
 * the input document's text in one of three modes chosen by the whitespace flags. Empty texts are
 * settled before any mode runs.
 */
package de.lanritro.integration.adapter.comparison.logic;

import de.lanritro.integration.adapter.comparison.data.Configuration;
import de.lanritro.integration.adapter.comparison.exception.X4ComparisonException;
import de.lanritro.integration.adapter.comparison.logic.utils.ComparisonUtils;
import de.lanritro.integration.util.x4documents.X4Document;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang.StringUtils;

public final class TextComparator implements Comparator
{
	@Override
	public boolean compare(X4Document processInput, Configuration config) throws X4ComparisonException
	{
		byte[] expectedInput = ComparisonUtils.getBytesFromUrl(config.getExpectedResult());

		try {
			String expectedInputStr = null;
			// A null or blank encoding falls back to the platform default charset; a named one is
			// trimmed first, and an unknown name surfaces as X4ComparisonException.
			if (config.getEncoding() != null && !config.getEncoding().trim().isEmpty()) {
				expectedInputStr = new String(expectedInput, config.getEncoding().trim());
			} else {
				expectedInputStr = new String(expectedInput);
			}
			return compareTexts(processInput.getAsString(), expectedInputStr, config);
		} catch (UnsupportedEncodingException e) {
			throw new X4ComparisonException(e.getMessage(), e);
		}
	}

	private boolean compareTexts(String processInput, String expectedInput, Configuration config)
	{
		// StringUtils.isEmpty counts null and "" as empty: two empty texts match, and exactly one
		// empty text never does.
		if (StringUtils.isEmpty(processInput) && StringUtils.isEmpty(expectedInput)) {
			return true;
		}
		if (StringUtils.isEmpty(processInput)) {
			return false;
		}
		if (StringUtils.isEmpty(expectedInput)) {
			return false;
		}

		// ignoreWhitespace wins when both flags are set.
		if (config.isIgnoreWhitespace()) {
			return compareTextWithoutWhitespaces(expectedInput, processInput);
		} else if (config.isNormalizeWhitespace()) {
			return compareTextWithNormalizedWhitespaces(expectedInput, processInput);
		} else {
			return compareText(expectedInput, processInput);
		}
	}

	private boolean compareText(String expected, String input)
	{
		return expected.equals(input);
	}

	private boolean compareTextWithoutWhitespaces(String expected, String input)
	{
		// Removes every whitespace character, so "a b\n c" and "abc" match.
		String expectedModified = expected.replaceAll("\\s", "");
		String inputModified = input.replaceAll("\\s", "");
		return expectedModified.equals(inputModified);
	}

	private boolean compareTextWithNormalizedWhitespaces(String expected, String input)
	{
		// Collapses each whitespace run to one space, so "a \t b" equals "a b", but " a" still
		// differs from "a" because the leading space remains.
		String expectedModified = expected.replaceAll("\\s+", " ");
		String inputModified = input.replaceAll("\\s+", " ");
		return expectedModified.equals(inputModified);
	}
}
