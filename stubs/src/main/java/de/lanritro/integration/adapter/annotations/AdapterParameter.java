/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.adapter.annotations;

import de.lanritro.integration.adapter.core.AdapterParameterDataType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AdapterParameter
{
	AdapterParameterDataType dataType();

	String displayName();

	String description();

	boolean optional();

	/** Empty where the parameter has no default. */
	String defaultValue() default "";
}
