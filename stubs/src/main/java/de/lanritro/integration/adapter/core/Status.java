/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.adapter.core;

/** The result that an adapter reports to the server: OK (1) until the adapter says otherwise. */
public class Status
{
	private int status = 1;

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setOk()
	{
		setStatus(1);
	}

	public void setError()
	{
		setStatus(-1);
	}
}
