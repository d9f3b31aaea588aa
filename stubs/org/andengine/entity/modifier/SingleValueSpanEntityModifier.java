// Stand-in for the AndEngine engine's SingleValueSpanEntityModifier: one value from a start to an end.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mFromValue;
	private final float mToValue;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercentageDone) {
		this.onSetValue(pEntity, span(this.mFromValue, this.mToValue, pPercentageDone));
	}

	protected abstract void onSetValue(Entity pEntity, float pValue);
}
