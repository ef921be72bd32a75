/*
 * Wraps one mutable int; the private no-argument constructor leaves it at zero.
 */
package com.game.engine.core.value;

/**
 * A saved int.
 */
public class IntValue {
	private int value;

	private IntValue() {
	}

	public IntValue(int value) {
		this.value = value;
	}

	public int get() {
		return value;
	}

	public void set(int value) {
		this.value = value;
	}
}
