/*
 * Checks one XSD file, or each .xsd file directly inside a folder, by compiling it with the W3C
 * XML Schema factory and printing whether it compiled. start first checks the single path argument
 * and returns 1 on bad input; otherwise it returns EXIT_OK even if some schemas fail.
 */
package com.valmeto.b2b_dt.schema_validator;

import java.io.File;

import javax.xml.validation.SchemaFactory;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.xml.sax.SAXException;

public class SchemaValidator implements IApplication{

	@Override
	public Object start(IApplicationContext context) throws Exception {
		String args[] = (String []) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		System.out.println("Schema Validator");
		if(!validateArgs(args))
			return 1;
		File file = new File(args[0]);
		// Only names ending in ".xsd" match and subfolders are not searched; a path that names a
		// file is checked whatever its extension.
		for(File xsd : file.isDirectory() ? file.listFiles((dir, name) -> name.endsWith(".xsd")) : new File[] {file}) {
			try {
				SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema").newSchema(xsd);
				System.out.println(xsd + " is valid.");
			}
			catch(SAXException e) {
				// Reporting the error and carrying on lets the remaining files still be checked.
				System.out.println(xsd + " is invalid: " + e.getMessage());
			}
		}
		return EXIT_OK;
	}

	@Override
	public void stop() {

	}

	/**
	 * True only when there is exactly one argument and it names an existing file or folder.
	 */
	private boolean validateArgs(String []args)
	{
		boolean valid = true;
		if(null == args || args.length == 0) {
			System.out.println("Wrong syntax. No Schema/Folder was assigned!");
			System.out.println("Usage: eclipse -application com.valmeto.b2b_dt.schema_validator.application <path to xsd file/folder>");
			valid = false;
		}
		else {
			if(args.length > 1) {
				System.out.println("Wrong syntax. Too many arguments!");
				System.out.println("Usage: eclipse -application com.valmeto.b2b_dt.schema_validator.application <path to xsd file/folder>");
				valid = false;
			}
			else
			{
				File file = new File(args[0]);
				if(!file.exists())
				{
					System.out.println("The file/folder " + args[0] + " does not exist!");
					valid = false;
				}
			}
		}
		return valid;
	}
}
