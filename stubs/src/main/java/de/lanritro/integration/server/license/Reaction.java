/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.server.license;

public enum Reaction {
	Log
}
