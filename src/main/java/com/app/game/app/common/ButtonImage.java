/*
 * A TextButton that runs a callback after the click sound, and that the caller can lock as the
 * selected choice among several.
 */
package com.app.game.app.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A text button that can be set aside as the chosen one: it then shows pressed and takes no
 * clicks.
 */
public class ButtonImage extends TextButton {

	public ButtonImage(String text, TextButtonStyle style, final Runnable run) {
		super(text, style);
		// Using the down drawable as the checked one makes the chosen button look held. This
		// writes into the style object passed in, so every button built from that object changes
		// too.
		style.checked = style.down;
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A disabled button, which is the chosen one, swallows clicks without sound or
				// callback.
				if (!isDisabled()) {
					G.uiFactory.playSoundClick();
					run.run();
				}
			}
		});
	}

	/**
	 * False marks this button as the chosen one; true makes it a plain button again.
	 */
	public void setChek(boolean chek) {
		setChecked(!chek);
		setDisabled(!chek);
	}
}
