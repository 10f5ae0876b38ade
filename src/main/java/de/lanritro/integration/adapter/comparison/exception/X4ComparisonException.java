/*
 * Checked exception through which the comparators report failures such as unsupported text
 * encodings and errors raised while comparing XML or ZIP content.
 */
package de.lanritro.integration.adapter.comparison.exception;

public class X4ComparisonException extends Exception
{

	private static final long serialVersionUID = 1373970906L;

	public X4ComparisonException()
	{
		super();
	}

	public X4ComparisonException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public X4ComparisonException(String message)
	{
		super(message);
	}

	public X4ComparisonException(Throwable cause)
	{
		super(cause);
	}
}
