// Stand-in for the AndEngine engine's IEntityModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	// Returns the seconds this modifier used of pSecondsElapsed.
	float onUpdate(float pSecondsElapsed, IEntity pEntity);

	boolean isFinished();

	void reset();

	interface IEntityModifierListener {
		void onModifierStarted(IEntityModifier pModifier, IEntity pEntity);

		void onModifierFinished(IEntityModifier pModifier, IEntity pEntity);
	}
}
