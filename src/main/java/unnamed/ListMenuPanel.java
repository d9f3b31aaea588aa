/*
 * A final menu layer whose constructor only hands its host to BaseMenuLayer.
 */
package unnamed;

public final class ListMenuPanel extends BaseMenuLayer {
	
	public ListMenuPanel(MenuLayerHost host) {
		super(host);
	}
}
