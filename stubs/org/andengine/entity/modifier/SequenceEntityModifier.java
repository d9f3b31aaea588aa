// Stand-in for the AndEngine engine's SequenceEntityModifier: one after the other, time left over goes to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mSubSequenceModifiers;
	private int mCurrentSubSequenceModifierIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	/**
	 * An empty list finishes on the first update here, while AndEngine's SequenceModifier throws
	 * IllegalArgumentException instead.
	 */
	public SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
		super(0, pEntityModifierListener);
		this.mSubSequenceModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsUsed = 0;
		while (this.mCurrentSubSequenceModifierIndex < this.mSubSequenceModifiers.length) {
			final IEntityModifier modifier = this.mSubSequenceModifiers[this.mCurrentSubSequenceModifierIndex];
			secondsUsed += modifier.onUpdate(pSecondsElapsed - secondsUsed, pEntity);
			if (!modifier.isFinished()) {
				break;
			}
			this.mCurrentSubSequenceModifierIndex++;
		}
		this.mFinished = this.mCurrentSubSequenceModifierIndex >= this.mSubSequenceModifiers.length;
		return secondsUsed;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentSubSequenceModifierIndex = 0;
		for (final IEntityModifier modifier : this.mSubSequenceModifiers) {
			modifier.reset();
		}
	}
}
