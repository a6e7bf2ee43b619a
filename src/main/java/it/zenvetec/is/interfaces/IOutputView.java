package it.zenvetec.is.interfaces;

/**
 * Interface for showing a message
 *
 */
public interface IOutputView {
	/**
	 * Add the given message
	 * @param msg
	 */
	public void addOutput(String msg);
}
