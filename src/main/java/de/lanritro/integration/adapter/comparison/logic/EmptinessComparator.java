package de.lanritro.integration.adapter.comparison.logic;

import de.lanritro.integration.adapter.comparison.data.Configuration;
import de.lanritro.integration.adapter.comparison.exception.X4ComparisonException;
import de.lanritro.integration.util.x4documents.X4Document;

import java.util.Arrays;

/**
 * 
 * This comparator is used to check if a document is empty by comparing it to
 * nothing.
 */
public class EmptinessComparator implements Comparator
{
	@Override
	public boolean compare(X4Document processInput, Configuration config) throws X4ComparisonException
	{
		// The expected result is ignored. Only a zero-length array matches, and a null array does
		// not.
		return Arrays.equals(processInput.getAsByteArray(), new byte[0]);
	}
}
