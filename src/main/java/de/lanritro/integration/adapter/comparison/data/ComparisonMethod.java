/*
 * Maps each selectable comparison method to its comparator class; Configuration resolves the
 * configured name to a constant, and the adapter asks that constant for a comparator.
 */
package de.lanritro.integration.adapter.comparison.data;

import de.lanritro.integration.adapter.comparison.logic.ByteComparator;
import de.lanritro.integration.adapter.comparison.logic.Comparator;
import de.lanritro.integration.adapter.comparison.logic.EmptinessComparator;
import de.lanritro.integration.adapter.comparison.logic.TextComparator;
import de.lanritro.integration.adapter.comparison.logic.XMLComparator;
import de.lanritro.integration.adapter.comparison.logic.ZIPComparator;

/**
 * 
 * Enumeration of supported comparison methods.
 */
public enum ComparisonMethod {

	BYTE(ByteComparator.class),
	ZIP(ZIPComparator.class),
	EMPTY(EmptinessComparator.class),
	XML(XMLComparator.class),
	TEXT(TextComparator.class);

	private final Class<? extends Comparator> clazz;

	private ComparisonMethod(Class<? extends Comparator> clazz)
	{
		this.clazz = clazz;
	}

	public Comparator newComparator()
	{
		try {
			// Reflection builds a new instance on each call, so every comparator class needs an
			// accessible no-argument constructor; a failure becomes an AssertionError, which
			// handlers catching only Exception do not catch.
			return clazz.newInstance();
		} catch (Exception e) {
			throw new AssertionError("An inaccessible constructor is a coding error.", e);
		}
	}
}
