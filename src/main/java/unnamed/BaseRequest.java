/*
 * Empty abstract request type that joins the RequestBase implementation with the RequestSpec
 * contract.
 */
package unnamed;

public abstract class BaseRequest extends RequestBase implements RequestSpec {}
