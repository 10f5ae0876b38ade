/*
 * Stand-in for the integration server's part, which is not to be had here: it loads one adapter,
 * fills its configuration bean and runs one operation on a file, as the server does.
 *
 *     RunAdapter <adapter class> <operation name> <input file> [property=value ...]
 */

import de.lanritro.integration.adapter.annotations.AdapterOperation;
import de.lanritro.integration.adapter.annotations.AdapterParameter;
import de.lanritro.integration.adapter.core.Adapter;
import de.lanritro.integration.adapter.core.Status;
import de.lanritro.integration.logging.LogHelper;
import de.lanritro.integration.server.license.Reaction;
import de.lanritro.integration.server.license.RequiresLicense;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RunAdapter
{
	private static final Logger LOGGER = LoggerFactory.getLogger(RunAdapter.class);

	public static void main(String[] args) throws Exception
	{
		if (args.length < 3) {
			throw new IllegalArgumentException("RunAdapter <adapter class> <operation name> <input file> [property=value ...]");
		}
		// The class must implement Adapter and have an accessible no-argument constructor, or the
		// reflective call or the cast throws before anything runs.
		Class<?> adapterClass = Class.forName(args[0]);
		Adapter adapter = (Adapter) adapterClass.getDeclaredConstructor().newInstance();

		RequiresLicense licence = adapterClass.getAnnotation(RequiresLicense.class);
		// Only Reaction.Log lets an annotated adapter go on, with a warning; any other reaction
		// ends the run before the bean is touched.
		if (licence != null) {
			// No licence can be had here, so the licence check always fails.
			if (licence.violationReaction() != Reaction.Log) {
				throw new IllegalStateException("No licence for " + args[0]);
			}
			LOGGER.warn("No licence for {}: the adapter runs without a licence", args[0]);
		}

		Object bean = adapter.getConfigurationBean();
		// Defaults go in first so that the command-line properties below override them. Only
		// fields declared on the bean's own class are read, and an empty defaultValue means no
		// default, so for ConfigurationBean only removeEncoding gets false.
		for (Field field : bean.getClass().getDeclaredFields()) {
			AdapterParameter parameter = field.getAnnotation(AdapterParameter.class);
			if (parameter != null && !parameter.defaultValue().isEmpty()) {
				set(bean, field.getName(), parameter.defaultValue());
			}
		}
		for (int i = 3; i < args.length; i++) {
			// The limit of 2 keeps any further '=' in the value, so mimeType=a=b sets "a=b"; an
			// argument without '=' or without a matching setter is refused.
			String[] property = args[i].split("=", 2);
			if (property.length < 2 || !set(bean, property[0], property[1])) {
				throw new IllegalArgumentException("Unknown property: " + args[i]);
			}
		}

		Method operation = null;
		// getMethods also returns inherited public methods; if several carry the same operation
		// name, the last one found is used.
		for (Method method : adapterClass.getMethods()) {
			AdapterOperation annotation = method.getAnnotation(AdapterOperation.class);
			if (annotation != null && annotation.name().equals(args[1])) {
				operation = method;
			}
		}
		if (operation == null) {
			throw new IllegalArgumentException("Unknown operation: " + args[1]);
		}

		Path file = Paths.get(args[2]);
		// The input takes the platform's default charset name as its encoding and whatever MIME
		// type Files.probeContentType reports, which may be null.
		X4Document input = X4DocumentFactory.createX4Document(Files.readAllBytes(file), Charset.defaultCharset().name(), Files.probeContentType(file));
		Status status = new Status();
		X4Document output = null;
		// init runs before the operation and cleanup after it, also when the operation threw,
		// since that exception is caught below.
		adapter.init(status, 1L);
		try {
			output = (X4Document) operation.invoke(adapter, input);
		} catch (InvocationTargetException e) {
			status.setError();
			// The operation's exception arrives wrapped; its cause is logged if it is an
			// Exception, otherwise the wrapper is.
			LogHelper.generalError(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
		}
		adapter.cleanup();

		// Status stays 1 unless the adapter changed it or the operation threw, which sets it to
		// -1.
		System.out.println("Status: " + status.getStatus());
		if (output == null) {
			System.out.println("No document came back.");
		} else {
			System.out.println("Encoding: " + output.getEncoding());
			System.out.println("MIME type: " + output.getMimeType());
			System.out.println(output.getAsString());
		}
	}

	/** Calls the bean's setter of that name with text, or with true/false for a boolean property. */
	private static boolean set(Object bean, String name, String value) throws Exception
	{
		// The first public one-argument method named "set" plus the capitalized name is used, so
		// encoding finds setEncoding; Boolean.parseBoolean turns any text but "true", in any case,
		// into false.
		for (Method method : bean.getClass().getMethods()) {
			if (method.getName().equals("set" + StringUtils.capitalize(name)) && method.getParameterCount() == 1) {
				method.invoke(bean, method.getParameterTypes()[0] == boolean.class ? (Object) Boolean.parseBoolean(value) : value);
				return true;
			}
		}
		return false;
	}
}
