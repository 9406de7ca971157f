/*
 * Holds one public int constant that other code can refer to by name.
 */
package com.elmedor.pigeon.module.ai.career;

public final class CareerResourceIds {
	  public static final int pigeon_ai_career_waiting_careers = 2130903050;
}
