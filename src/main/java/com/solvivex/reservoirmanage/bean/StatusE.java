/*
 * Adds no members and holds only the tid inherited from BaseEntity.
 */
package com.solvivex.reservoirmanage.bean;

public class StatusE extends BaseEntity {
}
