// Stand-in for the AndEngine engine's ColorModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ColorModifier extends EntityModifier {
	private final float mFromRed;
	private final float mToRed;
	private final float mFromGreen;
	private final float mToGreen;
	private final float mFromBlue;
	private final float mToBlue;

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration, null);
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercentageDone) {
		pEntity.setColor(span(this.mFromRed, this.mToRed, pPercentageDone), span(this.mFromGreen, this.mToGreen, pPercentageDone), span(this.mFromBlue, this.mToBlue, pPercentageDone));
	}
}
