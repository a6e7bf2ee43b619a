/*
 * Installs and starts two OSGi bundles from a fixed file location, sending progress and errors to
 * an output view or, without one, to standard output.
 */
package it.zenvetec.is.common;

import it.zenvetec.is.interfaces.IOutputView;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class IS09Util {
	private static final String path = "file:D:/Applicativi/moodle/moodle/zenvetec/IS0910/Lab09BoGui/it.zenvetec.is.lindaTest/lib/";

	
public static void loadOther( IOutputView view, BundleContext context ){
	try{
		// A null context skips all loading without any message.
		if( context != null ){
			showMsg(view, "Utils osgi.bundlestore=" + context.getProperty("osgi.bundlestore") );
			loadBundle(view,context, path + "2PrologBundle.jar");
			loadBundle(view,context, path + "lindalikeBundle.jar");
		}
	}catch(Exception e){
		showMsg(view, "ERROR "+e);
	}
}

public static void loadBundle(IOutputView view,  BundleContext context, String locationBundle) throws Exception{
	showMsg(view, "loadBundle "+locationBundle+" context=" +context);
	Bundle bundle = context.installBundle(locationBundle);        
	bundle.start();
}


/*
 * ----------------------------------------------------------------------------
 * 	Utils
 * ----------------------------------------------------------------------------
 */
	public static void showMsg( IOutputView view, String msg ){
		// A null view falls back to the console.
		if( view != null) view.addOutput( msg );
		else System.out.println("*** " + msg);
	}
}
