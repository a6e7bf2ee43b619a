/*
 * Bundle activator that only prints a console line when the interfaces bundle starts and does
 * nothing on stop.
 */
package it.zenvetec.is.interfaces;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator for the interfaces bundle.
 */
public class Activator implements BundleActivator {

	public void start(BundleContext context) throws Exception {
		System.out.println("*** Activator interfaces starts");
	}

	public void stop(BundleContext context) throws Exception {
	}

}
