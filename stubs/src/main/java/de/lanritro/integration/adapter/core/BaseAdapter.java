/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.adapter.core;

/** Base of the adapters that need nothing at init or cleanup. */
public abstract class BaseAdapter implements Adapter
{
	@Override
	public void init(Status status, long actionId) throws AdapterException
	{
	}

	@Override
	public void cleanup() throws AdapterException
	{
	}
}
