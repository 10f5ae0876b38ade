package de.lanritro.integration.adapter.comparison.logic;

import de.lanritro.integration.adapter.comparison.data.Configuration;
import de.lanritro.integration.adapter.comparison.exception.X4ComparisonException;
import de.lanritro.integration.util.x4documents.X4Document;

/**
 * 
 * This interface defines an object that compares a given input and expected output
 * using a given method.
 */
public interface Comparator
{
	/**
	 * Executes the comparison between an input and an expected output.
	 * 
	 * @param processInput The input to be compared.
	 * @param config The configuration of the Adapter.
	 * @return True if the comparison was succesful, false else.
	 */
	public boolean compare(X4Document processInput, Configuration config) throws X4ComparisonException;
}
