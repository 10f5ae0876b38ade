/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.adapter.core;

public interface Adapter
{
	void init(Status status, long actionId) throws AdapterException;

	void cleanup() throws AdapterException;

	Object getConfigurationBean();
}
