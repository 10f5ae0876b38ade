/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.adapter.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AllowedPropertyValue
{
	String displayName();

	String value();
}
