/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.server.license;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Asks the server for a licence before the adapter runs; the reaction says what a missing one does. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresLicense
{
	Reaction violationReaction();
}
