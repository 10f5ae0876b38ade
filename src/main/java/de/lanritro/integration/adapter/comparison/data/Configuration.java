/*
 * Holds the adapter's parameters as a bean: the annotations describe each parameter, its type and
 * allowed values, and the comparators read the values through the getters. Only
 * getComparisonMethodEnum does more than store and return, turning the method string into a
 * ComparisonMethod constant.
 */
package de.lanritro.integration.adapter.comparison.data;

import de.lanritro.integration.adapter.annotations.AdapterParameter;
import de.lanritro.integration.adapter.annotations.AllowedPropertiesValue;
import de.lanritro.integration.adapter.annotations.AllowedPropertyValue;
import de.lanritro.integration.adapter.core.AdapterParameterDataType;

public class Configuration
{
	/**
	 * Stored as a plain string; the allowed values match the ComparisonMethod constant names,
	 * which getComparisonMethodEnum relies on.
	 */
	@AdapterParameter(dataType = AdapterParameterDataType.ARRAY, displayName = "comparisonMethod", description = "Method used for comparing result and expected result", optional = false)
	@AllowedPropertiesValue({
		@AllowedPropertyValue(displayName = "BYTE", value = "BYTE"),
		@AllowedPropertyValue(displayName = "ZIP", value = "ZIP"),
		@AllowedPropertyValue(displayName = "XML", value = "XML"),
		@AllowedPropertyValue(displayName = "TEXT", value = "TEXT"),
		@AllowedPropertyValue(displayName = "EMPTY", value = "EMPTY")
	})
	private String comparisonMethod;

	/**
	 * Read by the byte, text, XML and ZIP comparators, which load its bytes through
	 * ComparisonUtils.getBytesFromUrl; the emptiness check ignores it.
	 */
	@AdapterParameter(dataType = AdapterParameterDataType.STRING, displayName = "expectedResult", description = "Defines location of expected result file", optional = false)
	private String expectedResult;

	/**
	 * Used only by TextComparator; null or blank means the platform default charset.
	 */
	@AdapterParameter(dataType = AdapterParameterDataType.STRING, displayName = "encoding", description = "Encoding of expected result file when comparing text document", optional = true)
	private String encoding;

	/**
	 * In text comparison this takes precedence over normalizeWhitespace; it is also passed to
	 * XMLUnit.
	 */
	@AdapterParameter(dataType = AdapterParameterDataType.BOOLEAN, displayName = "ignoreWhitespace", description = "Ignore whitespace when comparing text or xml document", optional = true, defaultValue = "false")
	private boolean ignoreWhitespace;

	/**
	 * Text comparison applies it only when ignoreWhitespace is false.
	 */
	@AdapterParameter(dataType = AdapterParameterDataType.BOOLEAN, displayName = "normalizeWhitespace", description = "Normalize whitespace when comparing xml document", optional = true, defaultValue = "false")
	private boolean normalizeWhitespace;

	/**
	 * Read only by XMLComparator, as are compareSimilar and ignoreCDataAndTextDiff.
	 */
	@AdapterParameter(dataType = AdapterParameterDataType.BOOLEAN, displayName = "ignoreComments", description = "Ignore comments when comparing xml document", optional = true, defaultValue = "false")
	private boolean ignoreComments;

	@AdapterParameter(dataType = AdapterParameterDataType.BOOLEAN, displayName = "compareSimilar", description = "Evaluates xml document to equal when tag elements are not in same order but content is the same", optional = true, defaultValue = "false")
	private boolean compareSimilar;

	/**
	 * The field itself starts false when the object is constructed; the annotation's defaultValue
	 * of true is metadata and does not initialize it.
	 */
	@AdapterParameter(dataType = AdapterParameterDataType.BOOLEAN, displayName = "ignoreCDataAndTextDiff", description = "Evaluates xml document to equal when content in CDATA element is the same as plain text content", optional = true, defaultValue = "true")
	private boolean ignoreCDataAndTextDiff;

	public String getComparisonMethod()
	{
		return comparisonMethod;
	}

	public void setComparisonMethod(String comparisonMethod)
	{
		this.comparisonMethod = comparisonMethod;
	}

	public String getExpectedResult()
	{
		return expectedResult;
	}

	public void setExpectedResult(String expectedResult)
	{
		this.expectedResult = expectedResult;
	}

	public boolean isIgnoreWhitespace()
	{
		return ignoreWhitespace;
	}

	public void setIgnoreWhitespace(boolean ignoreWhitespace)
	{
		this.ignoreWhitespace = ignoreWhitespace;
	}

	public boolean isNormalizeWhitespace()
	{
		return normalizeWhitespace;
	}

	public void setNormalizeWhitespace(boolean normalizeWhitespace)
	{
		this.normalizeWhitespace = normalizeWhitespace;
	}

	public boolean isIgnoreComments()
	{
		return ignoreComments;
	}

	public void setIgnoreComments(boolean ignoreComments)
	{
		this.ignoreComments = ignoreComments;
	}

	public boolean isCompareSimilar()
	{
		return compareSimilar;
	}

	public void setCompareSimilar(boolean compareSimilar)
	{
		this.compareSimilar = compareSimilar;
	}

	public boolean isIgnoreCDataAndTextDiff()
	{
		return ignoreCDataAndTextDiff;
	}

	public void setIgnoreCDataAndTextDiff(boolean ignoreCDataAndTextDiff)
	{
		this.ignoreCDataAndTextDiff = ignoreCDataAndTextDiff;
	}

	public String getEncoding()
	{
		return encoding;
	}

	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	public ComparisonMethod getComparisonMethodEnum()
	{
		// Trims and upper-cases before lookup, so " xml " resolves to XML; a name matching no
		// constant makes valueOf throw IllegalArgumentException, and a null name throws
		// NullPointerException.
		if (this.comparisonMethod != null) {
			return ComparisonMethod.valueOf(this.comparisonMethod.trim().toUpperCase());
		} else {
			throw new NullPointerException("comparisonMethod must not be null.");
		}
	}
}
