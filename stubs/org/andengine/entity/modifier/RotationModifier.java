// Stand-in for the AndEngine engine's RotationModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, null);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pRotation) {
		pEntity.setRotation(pRotation);
	}
}
