/*
 * Checks that SchemaValidator, started with a folder path as its only application argument, prints
 * a validity verdict on standard output for each schema in that folder: a minimal XML Schema as
 * valid and an empty file as invalid.
 */
package com.valmeto.b2b_dt.schema_validator;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Map;

import org.eclipse.equinox.app.IApplicationContext;
import org.junit.Test;

public class SchemaValidatorTest {

	@Test
	public void validatesEachSchemaOfTheFolder() throws Exception {
		File dir = Files.createTempDirectory(null).toFile(), valid = new File(dir, "a.xsd"), invalid = new File(dir, "b.xsd");
		Files.writeString(valid.toPath(), "<schema xmlns='http://www.w3.org/2001/XMLSchema'/>");
		// An empty file is not well-formed XML, so it cannot parse as a schema.
		invalid.createNewFile();
		var out = new ByteArrayOutputStream();
		// Captures the validator's printed messages for the assertions below.
		System.setOut(new PrintStream(out));
		// The proxy answers every context call with the same argument map.
		new SchemaValidator().start((IApplicationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {IApplicationContext.class}, (p, m, a) -> Map.of(IApplicationContext.APPLICATION_ARGS, new String[] {dir.getPath()})));
		assertTrue(out.toString().contains(valid + " is valid."));
		assertTrue(out.toString().contains(invalid + " is invalid: "));
	}
}
