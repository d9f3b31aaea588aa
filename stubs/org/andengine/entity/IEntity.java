// Stand-in for the AndEngine engine's IEntity (Entity is its only implementation).
package org.andengine.entity;

public interface IEntity {
}
