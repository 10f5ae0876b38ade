/*
 * Runs one comparison per call: doCompare turns the configured method name into a fresh comparator
 * and hands it the input document together with this adapter's own Configuration. It records the
 * outcome on the Status supplied by init, so init must run before doCompare. The input document is
 * returned unchanged unless an exception occurs.
 */
package de.lanritro.integration.adapter.comparison;

import de.lanritro.integration.adapter.annotations.AdapterDescription;
import de.lanritro.integration.adapter.annotations.AdapterOperation;
import de.lanritro.integration.adapter.comparison.data.ComparisonMethod;
import de.lanritro.integration.adapter.comparison.data.Configuration;
import de.lanritro.integration.adapter.comparison.logic.Comparator;
import de.lanritro.integration.adapter.core.Adapter;
import de.lanritro.integration.adapter.core.AdapterException;
import de.lanritro.integration.adapter.core.Status;
import de.lanritro.integration.logging.LogHelper;
import de.lanritro.integration.server.license.Reaction;
import de.lanritro.integration.server.license.RequiresLicense;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequiresLicense(violationReaction = Reaction.Log)
@AdapterDescription(displayName = "Document Comparison",
	category = "X4 Tools",
	description = "Reads an input document and compares it using an entered comparison method.",
	configurationBeanClass = Configuration.class,
	version = "1.0.0")
public class X4ComparisonAdapter implements Adapter
{
	private static final Logger LOGGER = LoggerFactory.getLogger(X4ComparisonAdapter.class);

	/**
	 * Set only by init; doCompare reports success, mismatch or error through it.
	 */
	private Status status;

	/**
	 * Created once in the constructor and returned by getConfigurationBean, so the comparator
	 * reads the same settings that getComparisonMethodEnum reads.
	 */
	private final Configuration config;

	public X4ComparisonAdapter()
	{
		this.config = new Configuration();
	}

	@AdapterOperation(name = "Compare")
	public X4Document doCompare(X4Document input)
	{
		try {
			// instantiate the required comparator
			ComparisonMethod cmpMethod = this.config.getComparisonMethodEnum();
			Comparator comparator = cmpMethod.newComparator();

			// perform the comparison
			boolean success = comparator.compare(input, getConfigurationBean());
			if (success) {
				LOGGER.info("Comparison success");
				this.status.setOk();
			} else {
				LOGGER.info("Comparison failure");
				// A mismatch is reported with setStatus(0), kept apart from setError, which only
				// the exception path uses.
				this.status.setStatus(0);
			}
		} catch (Exception e) {
			LogHelper.generalError(e);
			this.status.setError();
			// On any exception, including an unknown method name or a wrapped comparator failure,
			// the returned document describes the exception instead of echoing the input.
			input = X4DocumentFactory.createX4Document(e);
		}
		return input;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lanritro.integration.adapter.core.Adapter#init(de.lanritro.integration
	 * .adapter.core.Status, long)
	 */
	@Override
	public void init(Status status, long actionId) throws AdapterException
	{
		this.status = status;
	}

	@Override
	public Configuration getConfigurationBean()
	{
		return config;
	}

	@Override
	public void cleanup() throws AdapterException
	{
	}
}
