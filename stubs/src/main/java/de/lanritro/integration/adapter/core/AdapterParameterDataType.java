/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.adapter.core;

public enum AdapterParameterDataType {
	ARRAY,
	STRING,
	BOOLEAN
}
