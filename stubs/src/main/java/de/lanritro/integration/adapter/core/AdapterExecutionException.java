/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.adapter.core;

public class AdapterExecutionException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public AdapterExecutionException(String message)
	{
		super(message);
	}

	public AdapterExecutionException(Throwable cause)
	{
		super(cause);
	}
}
